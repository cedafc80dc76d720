/*
 * Three public, case-sensitive sets of file extensions without the leading dot, filled once in the
 * static initializer when the class is first loaded. The sets overlap heavily rather than
 * splitting extensions between them. For example, 'mp4' is in all three, 'apk' only in
 * dangerousExtensions and 'docx' only in suspiciousExtensions, so a caller's classification
 * depends on which set it checks. Nothing here removes entries, but the sets are mutable and any
 * code can change them.
 */
package app.util3;

import java.util.HashSet;

import java.util.Collections;

public abstract class FileTypeSets {
   /**
    * Raw HashSet of Strings; contains is an exact string match, so 'APK' or '.apk' is not found.
    */
   public static final HashSet dangerousExtensions = new HashSet<>();
   /**
    * txt, docx, log, db, jpg, jpeg, oat, png and bmp appear only in this set, while dex, apk and
    * rar are left out of it.
    */
   public static final HashSet suspiciousExtensions = new HashSet<>();
   /**
    * Holds exactly the dangerousExtensions entries minus dex, apk, rar, 3gp and vcf; it has 'gp3'
    * but not '3gp'.
    */
   public static final HashSet safeExtensions = new HashSet<>();

   static {
      // Entries are added four at a time; adding an extension that is already present leaves a
      // HashSet unchanged, so repeats would be harmless.
      Collections.addAll(dangerousExtensions, "dex", "apk", "rar", "so");
      Collections.addAll(dangerousExtensions, "webm", "mkv", "flv", "vob");
      Collections.addAll(dangerousExtensions, "ogv", "ogg", "drc", "mng");
      Collections.addAll(dangerousExtensions, "avi", "mov", "wmv", "dot");
      // 'OOXML' is the only upper-case entry, so a lookup with a lower-cased extension never
      // matches it.
      Collections.addAll(dangerousExtensions, "OOXML", "docm", "dotx", "dotm");
      Collections.addAll(dangerousExtensions, "docb", "xls", "xlt", "xlm");
      Collections.addAll(dangerousExtensions, "xlsx", "xlsm", "xltx", "xltm");
      Collections.addAll(dangerousExtensions, "xlsb", "xla", "xlam", "xll");
      Collections.addAll(dangerousExtensions, "xlw", "ppt", "pot", "pps");
      Collections.addAll(dangerousExtensions, "pptx", "potm", "pptm", "potx");
      Collections.addAll(dangerousExtensions, "ppam", "ppsm", "ppsx", "sldx");
      // 'csv' and 'vcf' are both dangerous, but of the two only 'csv' is also in safeExtensions.
      Collections.addAll(dangerousExtensions, "sldm", "pub", "csv", "vcf");
      // '3gp' is in this set and in suspiciousExtensions but not in safeExtensions, unlike 'gp3'.
      Collections.addAll(dangerousExtensions, "3gp", "act", "mp4", "m4p");
      Collections.addAll(dangerousExtensions, "m4v", "mpg", "mpv", "roq");
      Collections.addAll(dangerousExtensions, "nsv", "gp3", "mpeg", "aiff");
      Collections.addAll(dangerousExtensions, "aac", "amr", "ape", "au");
      Collections.addAll(dangerousExtensions, "awb", "dct", "dss", "dvf");
      Collections.addAll(dangerousExtensions, "flac", "gsm", "iklax", "ivs");
      Collections.addAll(dangerousExtensions, "m4a", "mmf", "mp3", "mpc");
      Collections.addAll(dangerousExtensions, "msv", "oga", "opus", "ra");
      Collections.addAll(dangerousExtensions, "rm", "raw", "sln", "tta");
      Collections.addAll(dangerousExtensions, "vox", "wav", "wma", "wv");
      // 'so' is in every set, so a check against all three finds it in each.
      Collections.addAll(suspiciousExtensions, "so", "webm", "mkv", "flv");
      Collections.addAll(suspiciousExtensions, "vob", "ogv", "ogg", "drc");
      Collections.addAll(suspiciousExtensions, "mng", "avi", "mov", "wmv");
      Collections.addAll(suspiciousExtensions, "mp4", "m4p", "m4v", "mpg");
      Collections.addAll(suspiciousExtensions, "mpeg", "mpv", "3gp", "roq");
      // 'txt' is suspicious but neither dangerous nor safe.
      Collections.addAll(suspiciousExtensions, "nsv", "gp3", "txt", "dot");
      Collections.addAll(suspiciousExtensions, "OOXML", "docm", "dotx", "docx");
      Collections.addAll(suspiciousExtensions, "dotm", "docb", "xls", "xlt");
      Collections.addAll(suspiciousExtensions, "xlm", "xlsx", "xlsm", "xltx");
      Collections.addAll(suspiciousExtensions, "xltm", "xlsb", "xla", "xlam");
      Collections.addAll(suspiciousExtensions, "xll", "xlw", "ppt", "pot");
      Collections.addAll(suspiciousExtensions, "pps", "pptx", "pptm", "potx");
      Collections.addAll(suspiciousExtensions, "potm", "ppam", "ppsx", "ppsm");
      Collections.addAll(suspiciousExtensions, "sldx", "sldm", "pub", "log");
      Collections.addAll(suspiciousExtensions, "csv", "vcf", "db", "act");
      Collections.addAll(suspiciousExtensions, "aiff", "aac", "amr", "ape");
      Collections.addAll(suspiciousExtensions, "au", "awb", "dct", "dss");
      Collections.addAll(suspiciousExtensions, "dvf", "flac", "gsm", "iklax");
      Collections.addAll(suspiciousExtensions, "ivs", "m4a", "mmf", "mp3");
      Collections.addAll(suspiciousExtensions, "mpc", "msv", "oga", "opus");
      Collections.addAll(suspiciousExtensions, "ra", "rm", "wav", "raw");
      Collections.addAll(suspiciousExtensions, "sln", "tta", "vox", "wma");
      Collections.addAll(suspiciousExtensions, "wv", "jpg", "jpeg", "oat");
      suspiciousExtensions.add("png");
      suspiciousExtensions.add("bmp");
      safeExtensions.add("so");
      Collections.addAll(safeExtensions, "webm", "mkv", "flv", "vob");
      Collections.addAll(safeExtensions, "ogv", "ogg", "drc", "mng");
      Collections.addAll(safeExtensions, "avi", "mov", "wmv", "mp4");
      Collections.addAll(safeExtensions, "m4p", "m4v", "mpg", "mpeg");
      Collections.addAll(safeExtensions, "mpv", "gp3", "roq", "nsv");
      Collections.addAll(safeExtensions, "dot", "OOXML", "docm", "dotx");
      Collections.addAll(safeExtensions, "dotm", "docb", "xls", "xlt");
      Collections.addAll(safeExtensions, "xlm", "xlsx", "xlsm", "xltx");
      Collections.addAll(safeExtensions, "xltm", "xlsb", "xla", "xlam");
      Collections.addAll(safeExtensions, "xll", "xlw", "ppt", "pot");
      Collections.addAll(safeExtensions, "pps", "pptx", "pptm", "potx");
      Collections.addAll(safeExtensions, "potm", "ppam", "ppsx", "ppsm");
      Collections.addAll(safeExtensions, "sldx", "sldm", "pub", "csv");
      Collections.addAll(safeExtensions, "act", "aiff", "aac", "amr");
      Collections.addAll(safeExtensions, "ape", "au", "awb", "dct");
      Collections.addAll(safeExtensions, "dss", "dvf", "flac", "gsm");
      Collections.addAll(safeExtensions, "iklax", "ivs", "m4a", "mmf");
      Collections.addAll(safeExtensions, "mp3", "mpc", "msv", "oga");
      Collections.addAll(safeExtensions, "opus", "ra", "rm", "raw");
      Collections.addAll(safeExtensions, "sln", "tta", "vox", "wav");
      // 'wma' and 'wv' close the set, matching the tail of the dangerous list.
      safeExtensions.add("wma");
      safeExtensions.add("wv");
   }
}
