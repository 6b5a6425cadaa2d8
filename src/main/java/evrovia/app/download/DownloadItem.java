package evrovia.app.download;

/**
 * 描述已经下载的文件信息
 *
 */
public final class DownloadItem {

    // 下载项ID
    public int id;

    // 下载项对应的URL
    public String url;

    // 下载文件在本地保存的文件夹
    public String filePath;

    // 下载文件名称
    public String fileName;

    /**
     * A plain string; this class checks no format.
     */
    public String checksum;

    // 上传结果：0 为成功，其他为失败，message 为失败原因
    public int code;

    public String message;

    // 上传后的封面地址
    public String thumbPath;

    public String initStr;

}
