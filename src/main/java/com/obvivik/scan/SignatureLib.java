/*
 * Java front end to the native "Signature" library, which is loaded once when the class is
 * initialized. Most public methods forward their arguments to a private native method. The two
 * check methods also write a note through StorageUtils and append the detected name to the
 * caller's StringBuilder. The held Context supplies the package name for InitializeScanner and is
 * passed to StorageUtils when a detection is recorded.
 */
package com.obvivik.scan;

import android.content.Context;
import android.util.Log;

import scanner.StorageUtils;

import mime.MimeUtils;

public class SignatureLib {
	static {
		System.loadLibrary("Signature");
	}

	public final Context context;

	public SignatureLib(Context context) {
		this.context = context;
	}

	/**
	 * Null arguments are replaced with empty strings, so the native call never receives null.
	 */
	public boolean CheckCryptQuarantine(String deviceid, String appname) {
		if (deviceid == null) {
			deviceid = "";
		}
		if (appname == null) {
			appname = "";
		}
		return CryptQuarantine(deviceid, appname);
	}

	public boolean CheckForEicarVirus(String filepath, StringBuilder virusName,
			String installedAppName, String scanner) {
		Log.v("Eicar virus check", filepath);

		String returnstraw = check4EicharVirus(filepath);

		// Any non-empty native result counts as a detection; it is written as a note and appended
		// in full as the name.
		if (returnstraw.length() > 0) {
			StorageUtils
					.generateNoteOnSD(context, "CheckForVirus", returnstraw, 0);
			virusName.append(returnstraw);
			return true;
		}
		return false;
	}

	// check for virus and virus name
	public boolean CheckForVirus(String filepath, StringBuilder virusName,
			String installedAppName, String scanner) {
		MimeUtils.getMimeType(filepath);

		String returnstraw = checkVirus(filepath);
		Log.v("file path virus--", returnstraw);
		// the native result holds the virus name and its signature separated by "#$#"
		if (returnstraw.length() > 0 && returnstraw.indexOf("#$#") > 1) {
			// The $ is escaped because split takes a regular expression, in which a bare $ matches
			// the end of input.
			String[] viruswithsinature = returnstraw.split("#\\$#");
			StringBuilder note = new StringBuilder();
			note.append("Which Scanner: ").append(scanner).append(",\n");
			note.append("VirusName: ").append(viruswithsinature[0])
					.append(",\n");
			note.append("Signature: ").append(viruswithsinature[1])
					.append(",\n");
			// The FilePath line carries installedAppName, while the Temp Path line carries the
			// path that was actually scanned.
			note.append("FilePath: ").append(installedAppName).append("\n");
			note.append("Temp Path: ").append(filepath);

			StorageUtils.generateNoteOnSD(context, "CheckForVirus",
					note.toString(), 0);
			// Only the name before the separator reaches the caller; the signature appears only in
			// the note.
			virusName.append(viruswithsinature[0]);
			return true;
		} else {
			return false;
		}

	}

	public boolean DownloadFileFromServer(String filepath, String host,
			String filename) {
		return DownloadFile(filepath, host, filename);
	}

	public String GetDexSignature(String appName) {
		return GetDexSig(appName);
	}

	public boolean InitializeScanner(String codeversion) {
		// For package com.example, datadir is "data/data/com.example/", which is passed to the
		// native initializer together with codeversion.
		String datadir = "data/data/" + context.getPackageName() + "/";
		return InitScanner(codeversion, datadir);
	}

	public boolean IsAppExist(String packageName) {
		return IsGameApp(packageName);
	}

	public boolean SetUpdateInProgressStatusLib(boolean value) {
		return SetUpdateInProgressStatus(value);
	}

	public boolean UploadFileToServer(String filepath, String host,
			String email) {
		return UploadFile(filepath, host, email);
	}

	@SuppressWarnings("unused")
	private native boolean UploadFile(String filepath, String host,
			String email);

	@SuppressWarnings("unused")
	private native boolean DownloadFile(String filepath, String host,
			String email);

	@SuppressWarnings("unused")
	private native boolean CryptQuarantine(String deviceid, String appname);

	private native boolean SetUpdateInProgressStatus(boolean value);

	@SuppressWarnings("unused")
	private native boolean InitScanner(String codeversion, String dataDir);

	private native String GetDexSig(String package_name);

	private native String check4EicharVirus(String filepath);

	private native String checkVirus(String filepath);

	@SuppressWarnings("unused")
	private native boolean DeInitScanner();

	private native boolean IsGameApp(String packagename);

	public final void deinitScanner() {
		// The boolean result of the native call is discarded.
		DeInitScanner();
	}
}
