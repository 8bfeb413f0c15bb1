/*
 * Prepares and starts one HTTP download for requestId. When a save directory is given, it builds
 * the temporary file from directory plus generator.tempSuffix and creates its parent folder. It
 * then either keeps a partial file to resume or empties it, depending on
 * Downloader.resumableHosts. The request is queued on generator.client with a DownloadCallback and
 * stored in generator.calls under requestId; if preparation fails, a DownloadFailureRunnable is
 * posted instead.
 */
package syviZo.asRelational.iniStr;

import syviZo.asRelational.http.HttpCall;
import syviZo.asRelational.http.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import quadaNia.concFaDisk.text.StringDecoder;

final class FileDownloadRunnable implements Runnable {
    /**
     * Filled in while run executes, and read through this object by the callback and failure
     * runnables it is passed to.
     */
    String host, key;
    File file, dirFile;
    long knownLength;
    final String url;
    final String directory;
    final Downloader generator;
    final String[] headers;
    final int requestId;

    FileDownloadRunnable(String directory, String url, Downloader generator, String[] headers, int requestId) {
        this.directory = directory;
        this.url = url;
        this.generator = generator;
        this.headers = headers;
        this.requestId = requestId;
        host = null;
        key = null;
        file = null;
        dirFile = null;
        knownLength = 0l;
    }

    @Override
    public void run() {
        /**
         * 后台请求网络
         *
         * 回调
         */
        HttpCall download = null;
        // 未指定保存路径时直接发起请求
        boolean ready = true;
        // An empty directory skips file preparation. Otherwise ready is cleared, and it is set
        // again only once every file check passes.
        if (directory.length() > 0) {
            ready = false;
            try {
                // A malformed or null url leaves host null, which ends in the failure path.
                host = new URI(url).getHost();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();

            }
            if (host != null) {
                file = new File(directory + generator.tempSuffix);
                // 创建文件位置
                if (!file.isDirectory()) {
                    // A temporary path that is itself a directory, a parent folder that cannot be
                    // created, or a target that is a directory each leave ready false.
                    File parentFile = file.getParentFile();
                    if (parentFile.isDirectory() || parentFile.mkdirs()) {
                        dirFile = new File(directory);
                        // 目标路径不是文件夹
                        if (!dirFile.isDirectory()) {
                            long length = file.length();
                            // The lookup key drops the first four characters when host starts with
                            // the decoded prefix.
                            key = host.startsWith(StringDecoder.decode("")) ? host.substring(4) : host;
                            // 文件 存在
                            if (length > 0) {
                                // 可重复下载 未完成文件
                                if (Downloader.resumableHosts.containsKey(key)
                                        && Downloader.resumableHosts.get(key)) {
                                    // Keeps the partial file so the request continues from its
                                    // length; containsKey is checked first so a missing entry does
                                    // not unbox null.
                                    knownLength = length;
                                } else {
                                    // 清理未完成文件
                                    try {
                                        // Truncates the partial file to zero length so the
                                        // download starts over; a failure to open it is ignored.
                                        PrintWriter writer = new PrintWriter(file);
                                        writer.print("");
                                        writer.close();
                                    } catch (FileNotFoundException ignored) {
                                    }
                                }
                            }
                            ready = true;
                        }
                    }
                }
            }
        }
        if (ready) {
            HttpRequest.Builder downloader = new HttpRequest.Builder()
                    .url(url);
            // headers holds name/value pairs flattened in order, and an odd trailing element is
            // ignored; for example, length 5 gives 2 headers.
            for (int i = 0; i < headers.length / 2; i++) {
                downloader.header(headers[2 * i], headers[2 * i + 1]);
            }
            // 已下载的长度
            if (knownLength > 0) {
                // Adds one extra header whose value embeds knownLength; it is sent only when a
                // partial file is kept.
                downloader.header(StringDecoder.decode(""),
                        StringDecoder.decode("") + knownLength
                                + StringDecoder.decode(""));
            }
            HttpRequest downloadRequest = downloader.build();
            // 网络请求
            download = generator.client.newCall(downloadRequest);
            download.enqueue(new DownloadCallback(this));
        }
        // download is null only when file preparation failed; the failure message includes url and
        // is posted through ByteStreamHandler.
        if (download == null) {
            String message = StringDecoder.decode("") + url;
            // 失败  -- 回调
            ByteStreamHandler.post(new DownloadFailureRunnable(this, message));
        } else {
            // Records the queued call under requestId in generator.calls.
            generator.calls.put(requestId, download);
        }
    }
}
