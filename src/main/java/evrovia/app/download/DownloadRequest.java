/*
 * Mutable parameters for one download or upload: target name and path, checksum, URL, flags,
 * signature and local media paths, with resumable on and cancelled off by default.
 */
package evrovia.app.download;

/**
 * 下载信息
 *
 */

public final class DownloadRequest {
    /**
     * 文件下载名称
     */
    public String fileName;

    /**
     * 文件保存路径
     */
    public String savePath;

    /**
     * 文件检验值
     */
    public String md5;

    /**
     * 文件下载路径
     */
    public String url;

    public boolean resumable = true;

    /**
     *  取消下载
     */
    public boolean cancelled = false;

    /**
     * 上传签名
     */
    public String signature;

    /**
     * 待上传的视频和封面的本地路径
     */
    public String videoPath;

    public String coverPath;
}
