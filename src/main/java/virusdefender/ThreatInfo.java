package virusdefender;

/**
 * A threat as the scanner stores it: the malware name, the infected file (or the package name of
 * an infected app) and its path, when it was found, whether it is ignored ("1") and whether it is
 * an installed app (type "1"). The path and the virus name are also kept under the names the
 * quarantine code reads (filePath, fileType, name).
 */
public class ThreatInfo {
    public String virusName;
    public String name;
    public String fileType;
    public String fileName;
    public String checkDate;
    public String path;
    public String filePath;
    public String virusIgnore;
    public String type;
    public String appName;

    public void setVirusName(String virusName) {
        this.virusName = virusName;
        this.name = virusName;
        this.fileType = virusName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setPath(String path) {
        this.path = path;
        this.filePath = path;
    }

    public void setVirusIgnore(String virusIgnore) {
        this.virusIgnore = virusIgnore;
    }

    public void setIsApplication(String isApplication) {
        this.type = isApplication;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String toString() {
        return "ThreatInfo{virusName='" + virusName + "', fileName='" + fileName + "', path='" + path + "', type=" + type + "}";
    }
}
