/*
 * Compresses local image files with the Luban library and uploads them one at a time to an Alibaba
 * Cloud OSS bucket, then reports the results through a callback as a map keyed "file"+index. Each
 * public entry point starts a chain at index 0. The matching *From method takes the head of the
 * caller's list, records an empty entry for a blank or missing path, builds the object key,
 * compresses the file, and hands off to a put* method. On a successful upload the put* method
 * removes the head and calls the *From method again with index+1, so the list is consumed in place
 * and index keeps each item's original position. A failed upload calls onFinished and ends the
 * chain, while deleteByUrl turns a public URL back into an object key and deletes that object.
 */
package com.obnevio.shared.oss;

import android.os.Environment;
import android.text.TextUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.shared.callback.ImageMapCallback;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.util.CacheDirUtils;
import com.obnevio.shared.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 上传图片至阿里OSS服务器的工具类
 *
 */
public class ImageUploader {
    /**
     * Tag for the log lines written by the upload callbacks and their failure handlers.
     */
    private static final String TAG = ImageUploader.class.getSimpleName();

    /**
     * 上传单个或多个文件
     * @param withTimestamp     是否命名包含时间戳
     * @param pathPrefix    前缀路径
     * @param urls          待上传文件的路径集
     * @param callback      回调接口
     */
    public static void uploadFiles(boolean withTimestamp, final String pathPrefix, List<String> urls, final StringMapCallback callback) {
        // A null or empty list returns without any callback, so a caller waiting on onMapLoaded or
        // onFinished hears nothing.
        if (urls == null || urls.size() == 0) return;

        // A new map for each batch, filled step by step across asynchronous callbacks and handed
        // to onMapLoaded once the list runs out.
        final HashMap<String, String> urlMap = new HashMap<>();

        // The chain consumes the list from its head, so the caller must pass a mutable list, and
        // it is empty after a complete run.
        uploadFilesFrom(withTimestamp, pathPrefix, urls, urlMap, 0, callback);
    }

    /**
     * 上传实体类图片
     * @param withTimestamp     是否命名包含时间戳
     * @param pathPrefix    前缀路径
     * @param urls          待上传文件的路径集
     * @param callback      回调接口
     */
    public static void uploadBeans(final String dataId,final boolean withTimestamp, final String pathPrefix, List<String> urls, final ImageMapCallback callback) {
        // As in uploadFiles, a null or empty list ends here with no callback.
        if (urls == null || urls.size() == 0) return;

        // Collects one bean per input position. Skipped paths also get a bean, with an empty path.
        final HashMap<String, FlowImgEntity.DataBean> pathMap = new HashMap<>();

        // Starts at index 0 and consumes the caller's list in place, just like the plain file
        // upload.
        uploadBeansFrom(dataId,withTimestamp, pathPrefix, urls, pathMap, 0, callback);
    }

    /***@param withTimestamp          是否用时间戳来命名,是 :路径名=>前缀+系统时间戳+后缀名， 否 :路径名=>前缀+后缀名
     * @param urls           待上传的u文件集
     * @param urlMap          存放上传后url的集合,key为"file"+下标,value为url路径
     * @param pathPrefix         oss前缀文件夹路径
     * @param index          顺序上传的下标
     * @param callback       回调接口
     */
    public static void uploadFilesFrom(final boolean withTimestamp,final String pathPrefix, final List<String> urls, final HashMap<String, String> urlMap, final int index, final StringMapCallback callback) {

        // Base case: the list empties only after each path has been skipped or uploaded
        // successfully, so reaching here means no upload in this batch failed.
        if(urls.size()<=0) {
            callback.onMapLoaded(urlMap);
            return;
        }

        // Works on the head of the list each time. Index counts the heads already removed, so it
        // equals the item's original position, e.g. the third path gets index 2 and key "file2".
        final String path = urls.get(0);
        // A blank path still fills its slot with an empty string, so the keys run "file0" to
        // "fileN-1" without gaps.
        if (TextUtils.isEmpty(path)) {
            urls.remove(0);
            urlMap.put("file" + index, "");
            uploadFilesFrom(withTimestamp, pathPrefix, urls, urlMap, index + 1, callback);
            return;
        }

        File file = new File(path);

        // A new File is never null, so only exists() decides. A missing file is recorded and
        // skipped the same way as a blank path.
        if (!(file != null && file.exists())) {
            urls.remove(0);
            urlMap.put("file" + index, "");
            uploadFilesFrom(withTimestamp, pathPrefix, urls, urlMap, index + 1, callback);
            return;
        }

        // Stays empty for directories and for names with no dot.
        String extension = "";

        // 得到文件后缀名
        if (file.isFile() && file.getName().lastIndexOf(".") >= 0) {
            // The extension keeps its dot and is taken from the last dot: "photo.jpg" gives ".jpg"
            // and "a.b.png" gives ".png".
            extension = file.getName().substring(file.getName().lastIndexOf("."));
        }

        // With withTimestamp set, prefix "img/", a clock of 123456 and ".jpg" give
        // "img/123456.jpg". Without it the key is only prefix plus extension, "img/.jpg".
        final String finalObjectKey = withTimestamp ? (pathPrefix + System.currentTimeMillis() + extension) : (pathPrefix + extension);

        String outPutFile = "";
        // If external storage isn't mounted, outPutFile stays empty and that empty directory is
        // passed to Luban unchanged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Compressed copies go to this fixed folder under the external storage root, which is
            // created if absent. deleteByUrl clears the same folder.
            outPutFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload"; // 保存文件夹
            File outFile = new File(outPutFile);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
        }

        // The upload starts only inside the compression listener, so the next file is taken up
        // only after this one's upload callback returns. The chain advances through callbacks, not
        // through one nested call stack.
        compressFile(file, outPutFile, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressedFile) {
                // On success the compressed copy is uploaded and marked for deletion once the
                // upload succeeds.
                putObject(withTimestamp, pathPrefix, urls, urlMap, index, callback, compressedFile.getAbsolutePath(), finalObjectKey, true);
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the caller's original file is uploaded with shouldDelete
                // false, so it is kept.
                putObject(withTimestamp, pathPrefix, urls, urlMap, index, callback, path, finalObjectKey, false);
            }
        });
    }

    /***给List<FlowImgEntity.DataBean>中对象传值
     * @param withTimestamp          是否用时间戳来命名,是 :路径名=>系统时间戳.jpg， 否 :路径名=>file+下标.jpg
     * @param urls           待上传的u文件集
     * @param pathMap          存放上传后实体的集合,key为"file"+下标,value为图片实体
     * @param pathPrefix         oss前缀文件夹路径
     * @param index          顺序上传的下标
     * @param callback       回调接口
     */
    public static void uploadBeansFrom(final String dataId, final boolean withTimestamp,
                                       final String pathPrefix, final List<String> urls,
                                       final HashMap<String, FlowImgEntity.DataBean> pathMap,
                                       final int index, final ImageMapCallback callback) {

        // Base case for the bean chain: once every path is consumed, the bean map goes to
        // onImagesLoaded.
        if(urls.size()<=0) {
            callback.onImagesLoaded(pathMap);
            return;
        }

        // Takes the head of the list, as in uploadFilesFrom. Index is its original position.
        final String path = urls.get(0);
        if (TextUtils.isEmpty(path)) {
            urls.remove(0);
            // The placeholder bean only has its path set, to empty, so the consumer still sees an
            // entry for every position.
            FlowImgEntity.DataBean item = new FlowImgEntity.DataBean();
            item.setPath("");
            pathMap.put("file" + index, item);
            uploadBeansFrom(dataId,withTimestamp, pathPrefix, urls, pathMap, index + 1, callback);
            return;
        }

        File file = new File(path);

        // A path that doesn't exist gets the same empty-path placeholder as a blank one.
        if (!(file != null && file.exists())) {
            urls.remove(0);
            FlowImgEntity.DataBean item = new FlowImgEntity.DataBean();
            item.setPath("");
            pathMap.put("file" + index, item);
            uploadBeansFrom(dataId,withTimestamp, pathPrefix, urls, pathMap, index + 1, callback);
            return;
        }

        String extension = "";

        // 得到文件后缀名
        if (file.isFile() && file.getName().lastIndexOf(".") >= 0) {
            // Same extension rule as the file path, including the dot.
            extension = file.getName().substring(file.getName().lastIndexOf("."));
        }
        String objectKey = "";
        if(withTimestamp) {
            // With a timestamp the key matches uploadFilesFrom's, e.g. "img/" + clock + ".png".
            objectKey = pathPrefix + System.currentTimeMillis() + extension;
        }else {
            // Without withTimestamp the key uses the input position: "img/" + "file2" + ".jpg"
            // gives "img/file2.jpg".
            objectKey = pathPrefix + "file" + index + extension;
        }

        // Copied into a final local so the anonymous listener below can capture it.
        final String finalObjectKey = objectKey;

        String outPutFile = "";

        // Picks the compression output folder the same way as uploadFilesFrom, leaving it empty
        // when storage isn't mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            outPutFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload"; // 保存文件夹
            File outFile = new File(outPutFile);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
        }

        LogUtils.debug("finalObjectKey","finalObjectKey1:" + finalObjectKey);

        // Compresses and then uploads through putBeanObject. There is no delete flag on this path,
        // so compressed copies stay in the upload folder until deleteByUrl clears it.
        compressFile(file, outPutFile, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressedFile) {
                // The bean's size and type are later read from this path, so they describe the
                // compressed copy.
                putBeanObject(dataId,withTimestamp, pathPrefix, urls, pathMap, index, callback, compressedFile.getAbsolutePath(), finalObjectKey);
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the original is uploaded and described instead.
                putBeanObject(dataId,withTimestamp, pathPrefix, urls, pathMap, index, callback, path, finalObjectKey);
            }
        });
    }

    /**
     * 开始上传
     * @param withTimestamp 是是否用时间戳来命名
     * @param pathPrefix oss前缀文件夹路径
     * @param urls  待上传的文件的路径集
     * @param urlMap 存放上传后url的集合
     * @param index 顺序上传的下标
     * @param callback   回调接口
     * @param path  文件具体路径
     * @param objectKey  阿里云上文件路径及名称
     * @param shouldDelete   是否需要删除文件
     */
    private static void putObject(final boolean withTimestamp, final String pathPrefix, final List<String> urls, final HashMap<String, String> urlMap, final int index, final StringMapCallback callback, final String path, final String objectKey, final boolean shouldDelete) {
        // Builds an upload of the local file at path to objectKey in the bucket named here. The
        // progress callback does nothing.
        PutObjectRequest put = new PutObjectRequest("operates", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 进度回调
            }
        });

        LogUtils.info("getUploadFilePath", "getUploadFilePath :" + objectKey);
        // A client is obtained from OssClientFactory for each upload. asyncPutObject returns at
        // once and the outcome arrives in one of the two callbacks below.
        OssClientFactory.createClient(MyApplication.getAppContext().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // The head is removed only on success, so after a failure the list still starts
                // with the path that failed.
                urls.remove(0);
                LogUtils.debug(TAG, "OSS:getUploadFilePath   " + request.getUploadFilePath());

                final int nextIndex = index + 1;
                // 上传成功后 删除路径文件
                if (shouldDelete) {
                    // Removes only the compressed copy. shouldDelete is false when the caller's
                    // original was uploaded.
                    CacheDirUtils.deleteFile(path);
                }
                // The stored value is the fixed public base joined with the object key, e.g. key
                // "img/123.jpg" gives that base followed by "img/123.jpg".
                urlMap.put("file" + index, "http://files.oss.example/" + objectKey);
                // Continues the chain with the shortened list and the next position.
                uploadFilesFrom(withTimestamp, pathPrefix, urls, urlMap, nextIndex, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The chain stops here: the remaining paths are not uploaded and onMapLoaded never
                // fires for this batch.
                callback.onFinished();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + clientException.getMessage());
                    clientException.printStackTrace();
                }
                // Either exception may be null. Each is checked on its own, so one failure can log
                // both.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtils.info(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtils.info(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtils.info(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /***将数据传入实体类中
     * @param dataId         实体类中需要的id
     * @param withTimestamp          是否用时间戳来命名
     * @param pathPrefix     oss文件夹前缀
     * @param urls           待上传文件路径
     * @param pathMap        实体类集合
     * @param index          第几个上传的文件
     * @param callback       上传回调借口
     * @param path           传输文件本地地址
     * @param objectKey      传输文件在服务器上的地址
     */
    private static void putBeanObject(final String dataId,final boolean withTimestamp, final String pathPrefix,
                                      final List<String> urls,
                                      final HashMap<String, FlowImgEntity.DataBean> pathMap,
                                      final int index, final ImageMapCallback callback,
                                      final String path, final String objectKey) {

        // Same request setup as putObject. This path has no shouldDelete, so nothing is deleted
        // after the upload.
        PutObjectRequest put = new PutObjectRequest("operates", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 进度回调
            }
        });

        LogUtils.info("getUploadFilePath", "getUploadFilePath :" + objectKey);
        OssClientFactory.createClient(MyApplication.getAppContext().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Advances the list only on success, as in putObject.
                urls.remove(0);
                LogUtils.debug(TAG, "OSS:getUploadFilePath   " + request.getUploadFilePath());

                final int nextIndex = index + 1;
                // Builds the bean for this position. Its path is the public URL, and its size and
                // type come from the local file that was actually uploaded.
                FlowImgEntity.DataBean item = new FlowImgEntity.DataBean();
                item.setPath("http://files.oss.example/" + objectKey);
                item.setImgSize(CacheDirUtils.getFileSize(path)+"");
                item.setDataId(dataId);
                // The name joins the position, a dot and the extension CacheDirUtils returns; with
                // "jpg" at index 1 this gives "file1.jpg".
                item.setImgName("file"+index+"."+CacheDirUtils.getFileExtension(path));
                item.setImgType(CacheDirUtils.getFileExtension(path));
                // Every bean gets the same fixed table name together with the caller's dataId.
                item.setTableName("comm_allocation");
                pathMap.put("file" + index, item);
                // Uploads the next path, with the bean now in the map under its position.
                uploadBeansFrom(dataId,withTimestamp, pathPrefix, urls, pathMap, nextIndex, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Ends the bean chain: the remaining paths are dropped and onImagesLoaded is not
                // called.
                callback.onFinished();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + clientException.getMessage());
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtils.info(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtils.info(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtils.info(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /***图片压缩
     * @param file        需要压缩的文件
     * @param outPutPath  压缩后的文件存放目录
     * @param listener  回调
     */
    private static void compressFile(File file,String outPutPath,final OnCompressListener listener){
        //压缩文件
         Luban.with(MyApplication.getAppContext().getApplicationContext())
                .load(file)
                .ignoreBy(10)
                .setTargetDir(outPutPath)// 压缩文件存储地址
                .setCompressListener(new OnCompressListener() {
                    // Each wrapper logs and then forwards to the caller's listener, which is where
                    // the upload is triggered.
                    @Override
                    public void onStart() {
                        LogUtils.debug("Luban", "Luban onStart:");
                        listener.onStart();
                    }

                    // Passes on the file Luban produced. Callers upload its absolute path.
                    @Override
                    public void onSuccess(File file) {
                        LogUtils.debug("Luban", "Luban onSuccess:" +file.getAbsolutePath());
                        listener.onSuccess(file);
                    }

                    // Forwards the error so the caller can fall back to uploading the uncompressed
                    // original.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.debug("Luban", "Luban Throwable:"  );
                        listener.onError(e);
                    }
                }).launch();
    }

    /**
     * Re-uploads files to the keys already held in urlMap under "file"+index, replacing those
     * objects. The same map comes back through onMapLoaded with no new entries. Returns without
     * any callback when urls is null or empty.
     */
    public static void resolveUrls(HashMap<String, String> urlMap, final List<String> urls, final StringMapCallback callback) {
        if (urls == null || urls.size() == 0) return;

        // Starts at index 0, so positions in urls line up with the "file"+index keys already in
        // urlMap.
        resolveUrlsFrom(urls, urlMap, 0, callback);
    }

    /**
     * Consumes the list like uploadFilesFrom, but never adds to the map: a skipped path leaves its
     * entry as it was, and an uploaded one reuses the stored value as its key.
     */
    private static void resolveUrlsFrom(final List<String> urls, final HashMap<String, String> urlMap, final int index, final StringMapCallback callback) {

        // When the list is empty, the same map object goes back unchanged in content.
        if(urls.size()<=0) {
            callback.onMapLoaded(urlMap);
            return;
        }

        final String path= urls.get(0);
        // A blank path is dropped without touching the map, but index still advances so later
        // paths keep matching their original keys.
        if (TextUtils.isEmpty(path)) {
            urls.remove(0);
            resolveUrlsFrom(urls,urlMap,index+1,callback);
            return;
        }

        File file = new File(path);

        // A missing file is skipped the same way as a blank path.
        if (!(file != null && file.exists())) {
            urls.remove(0);
            resolveUrlsFrom(urls,urlMap,index+1,callback);
            return;
        }

        // No new key is built here; the value stored for this position is used as the object key
        // as it is, so the upload replaces whatever is stored under that key.
        final String finalObjectKey = urlMap.get("file"+index);
        String outPutFile="";
        // Chooses the compression output folder as in the other chains, leaving it empty when
        // external storage isn't mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            outPutFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload"; // 保存文件夹
            File outFile = new File(outPutFile);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
        }

        // Compresses first, then uploads to the reused key through putUrlObject.
        compressFile(file, outPutFile, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed copy is uploaded and marked for deletion.
                putUrlObject(urls, urlMap, index, callback, file.getAbsolutePath(), finalObjectKey, true);
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error the original is uploaded and kept.
                putUrlObject(urls, urlMap, index, callback, path, finalObjectKey, false);
            }
        });
    }

    /**
     * The upload step for resolveUrls. It mirrors putObject but writes nothing to the map.
     */
    private static void putUrlObject(final List<String> urls, final HashMap<String, String> urlMap, final int index, final StringMapCallback callback, final String path, final String objectKey, final boolean shouldDelete) {
        // Same bucket and request shape as the other uploads, with a progress callback that does
        // nothing.
        PutObjectRequest put = new PutObjectRequest("operates", objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 进度回调
            }
        });

        LogUtils.info("getUploadFilePath","objectKey :"+objectKey);
        OssClientFactory.createClient(MyApplication.getAppContext().getApplicationContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Reads urls.get(0) before the removal below, so it logs the path that was just
                // uploaded.
                LogUtils.warning(TAG, "OSS:request.getUploadFilePath   " + request.getUploadFilePath() + " url:"+ path+ " urls.get(0):"+urls.get(0));

                urls.remove(0);//移除当前一个
                // Keeps index in step with the original positions for the next lookup in urlMap.
                final int nextIndex = index + 1;
                // 上传成功后 删除路径文件
                if (shouldDelete) {
                    // Runs only for the compressed copy, never for the caller's file.
                    CacheDirUtils.deleteFile(path);//删除压缩文件
                }
                // Only the list and the index advance; the map's entries are unchanged.
                resolveUrlsFrom(urls, urlMap, nextIndex, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Ends the chain: the remaining paths are not uploaded and onMapLoaded is not
                // called.
                callback.onFinished();

                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + clientException.getMessage());
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.info(TAG, "getUploadFilePath OSS ErrorCode" + serviceException.getErrorCode());
                    LogUtils.info(TAG, "getUploadFilePath OSS RequestId" + serviceException.getRequestId());
                    LogUtils.info(TAG, "getUploadFilePath OSS HostId" + serviceException.getHostId());
                    LogUtils.info(TAG, "getUploadFilePath OSS RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }

    /***根据url删除OSS映射地址
     * @param url  服务器映射地址
     */
    public static void deleteByUrl(String url){

        //删除本地文件夹缓存
        CacheDirUtils.clearDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/upload");
        // The local upload folder has already been cleared at this point, whatever happens to the
        // delete. Splitting on the public base turns base+"img/1.jpg" into ["", "img/1.jpg"], and
        // the key is taken from index 1.
        try {
            String [] parts =url.split("http://files.oss.example/");
            LogUtils.debug("updatePath"," updatePath1"+parts[1]);
            url = parts[1];
        }catch (Exception e){
            // If the URL doesn't contain the base, the split yields one part and parts[1] throws.
            // The exception is caught and the whole string is used as the key.
            LogUtils.debug("updatePath"," updatePatheeee"+e.toString());
        }
        // 构造删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest("operates", url);
        // Captured so the success callback can log which key was deleted.
        final String objectKey = url;
        // The delete is asynchronous, and its result is only logged; no outcome reaches the
        // caller.
        OssClientFactory.createClient(MyApplication.getAppContext()).asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                LogUtils.info("ErrorCode","commId onSuccess:"+objectKey);
            }
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    // Client failures log a fixed message after the stack trace, not the exception
                    // text.
                    LogUtils.info("ErrorCode","本地异常如网络异常等");
                }
                // Service failures log the error code, request id, host id and raw message
                // separately.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.info("ErrorCode",serviceException.getErrorCode());
                    LogUtils.info("RequestId",serviceException.getRequestId());
                    LogUtils.info("HostId",serviceException.getHostId());
                    LogUtils.info("RawMessage",serviceException.getRawMessage());
                }
            }
        });
    }
}
