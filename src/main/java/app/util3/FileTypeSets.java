package app.util3;

import java.util.HashSet;

import sets.HashUtils;

public abstract class FileTypeSets {
   public static final HashSet dangerousExtensions = new HashSet<>();
   public static final HashSet suspiciousExtensions = new HashSet<>();
   public static final HashSet safeExtensions = new HashSet<>();

   static {
      HashUtils.addAll(dangerousExtensions, "dex", "apk", "rar", "so");
      HashUtils.addAll(dangerousExtensions, "webm", "mkv", "flv", "vob");
      HashUtils.addAll(dangerousExtensions, "ogv", "ogg", "drc", "mng");
      HashUtils.addAll(dangerousExtensions, "avi", "mov", "wmv", "dot");
      HashUtils.addAll(dangerousExtensions, "OOXML", "docm", "dotx", "dotm");
      HashUtils.addAll(dangerousExtensions, "docb", "xls", "xlt", "xlm");
      HashUtils.addAll(dangerousExtensions, "xlsx", "xlsm", "xltx", "xltm");
      HashUtils.addAll(dangerousExtensions, "xlsb", "xla", "xlam", "xll");
      HashUtils.addAll(dangerousExtensions, "xlw", "ppt", "pot", "pps");
      HashUtils.addAll(dangerousExtensions, "pptx", "potm", "pptm", "potx");
      HashUtils.addAll(dangerousExtensions, "ppam", "ppsm", "ppsx", "sldx");
      HashUtils.addAll(dangerousExtensions, "sldm", "pub", "csv", "vcf");
      HashUtils.addAll(dangerousExtensions, "3gp", "act", "mp4", "m4p");
      HashUtils.addAll(dangerousExtensions, "m4v", "mpg", "mpv", "roq");
      HashUtils.addAll(dangerousExtensions, "nsv", "gp3", "mpeg", "aiff");
      HashUtils.addAll(dangerousExtensions, "aac", "amr", "ape", "au");
      HashUtils.addAll(dangerousExtensions, "awb", "dct", "dss", "dvf");
      HashUtils.addAll(dangerousExtensions, "flac", "gsm", "iklax", "ivs");
      HashUtils.addAll(dangerousExtensions, "m4a", "mmf", "mp3", "mpc");
      HashUtils.addAll(dangerousExtensions, "msv", "oga", "opus", "ra");
      HashUtils.addAll(dangerousExtensions, "rm", "raw", "sln", "tta");
      HashUtils.addAll(dangerousExtensions, "vox", "wav", "wma", "wv");
      HashUtils.addAll(suspiciousExtensions, "so", "webm", "mkv", "flv");
      HashUtils.addAll(suspiciousExtensions, "vob", "ogv", "ogg", "drc");
      HashUtils.addAll(suspiciousExtensions, "mng", "avi", "mov", "wmv");
      HashUtils.addAll(suspiciousExtensions, "mp4", "m4p", "m4v", "mpg");
      HashUtils.addAll(suspiciousExtensions, "mpeg", "mpv", "3gp", "roq");
      HashUtils.addAll(suspiciousExtensions, "nsv", "gp3", "txt", "dot");
      HashUtils.addAll(suspiciousExtensions, "OOXML", "docm", "dotx", "docx");
      HashUtils.addAll(suspiciousExtensions, "dotm", "docb", "xls", "xlt");
      HashUtils.addAll(suspiciousExtensions, "xlm", "xlsx", "xlsm", "xltx");
      HashUtils.addAll(suspiciousExtensions, "xltm", "xlsb", "xla", "xlam");
      HashUtils.addAll(suspiciousExtensions, "xll", "xlw", "ppt", "pot");
      HashUtils.addAll(suspiciousExtensions, "pps", "pptx", "pptm", "potx");
      HashUtils.addAll(suspiciousExtensions, "potm", "ppam", "ppsx", "ppsm");
      HashUtils.addAll(suspiciousExtensions, "sldx", "sldm", "pub", "log");
      HashUtils.addAll(suspiciousExtensions, "csv", "vcf", "db", "act");
      HashUtils.addAll(suspiciousExtensions, "aiff", "aac", "amr", "ape");
      HashUtils.addAll(suspiciousExtensions, "au", "awb", "dct", "dss");
      HashUtils.addAll(suspiciousExtensions, "dvf", "flac", "gsm", "iklax");
      HashUtils.addAll(suspiciousExtensions, "ivs", "m4a", "mmf", "mp3");
      HashUtils.addAll(suspiciousExtensions, "mpc", "msv", "oga", "opus");
      HashUtils.addAll(suspiciousExtensions, "ra", "rm", "wav", "raw");
      HashUtils.addAll(suspiciousExtensions, "sln", "tta", "vox", "wma");
      HashUtils.addAll(suspiciousExtensions, "wv", "jpg", "jpeg", "oat");
      suspiciousExtensions.add("png");
      suspiciousExtensions.add("bmp");
      safeExtensions.add("so");
      HashUtils.addAll(safeExtensions, "webm", "mkv", "flv", "vob");
      HashUtils.addAll(safeExtensions, "ogv", "ogg", "drc", "mng");
      HashUtils.addAll(safeExtensions, "avi", "mov", "wmv", "mp4");
      HashUtils.addAll(safeExtensions, "m4p", "m4v", "mpg", "mpeg");
      HashUtils.addAll(safeExtensions, "mpv", "gp3", "roq", "nsv");
      HashUtils.addAll(safeExtensions, "dot", "OOXML", "docm", "dotx");
      HashUtils.addAll(safeExtensions, "dotm", "docb", "xls", "xlt");
      HashUtils.addAll(safeExtensions, "xlm", "xlsx", "xlsm", "xltx");
      HashUtils.addAll(safeExtensions, "xltm", "xlsb", "xla", "xlam");
      HashUtils.addAll(safeExtensions, "xll", "xlw", "ppt", "pot");
      HashUtils.addAll(safeExtensions, "pps", "pptx", "pptm", "potx");
      HashUtils.addAll(safeExtensions, "potm", "ppam", "ppsx", "ppsm");
      HashUtils.addAll(safeExtensions, "sldx", "sldm", "pub", "csv");
      HashUtils.addAll(safeExtensions, "act", "aiff", "aac", "amr");
      HashUtils.addAll(safeExtensions, "ape", "au", "awb", "dct");
      HashUtils.addAll(safeExtensions, "dss", "dvf", "flac", "gsm");
      HashUtils.addAll(safeExtensions, "iklax", "ivs", "m4a", "mmf");
      HashUtils.addAll(safeExtensions, "mp3", "mpc", "msv", "oga");
      HashUtils.addAll(safeExtensions, "opus", "ra", "rm", "raw");
      HashUtils.addAll(safeExtensions, "sln", "tta", "vox", "wav");
      safeExtensions.add("wma");
      safeExtensions.add("wv");
   }
}
