/*
 * Uploads queued photos one at a time and then registers each one with the album service.
 * uploadPhoto takes the mUploading flag, waits for a bucket from OSSConfig, loads the next pending
 * row from UploadPhotoListDao, and starts a resumable background upload of its compressed copy. On
 * success it sends an add-pics request, saves the row as SUCCESS and posts a StandardServiceOrder
 * on EventBus. That order either asks for the next photo or reports the whole set done and clears
 * the list. The error handlers and markForRetry release mUploading. getUploadID and getByte are
 * standalone helpers.
 */
package com.aldanor.baby.thirdparty.thirdaliyun;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.google.gson.reflect.TypeToken;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.album.addpics.AlbumAddPicsRequestData;
import com.aldanor.baby.network.si.album.addpics.AlbumAddPicsResponseData;
import com.aldanor.baby.network.si.album.addpics.SIAlbumAddPics;
import com.aldanor.baby.service.StandardService;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.ssyjutil.util.CZLog;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class UploadControl {

    /**
     * 当前上传任务的句柄
     */
    public static TaskHandler mTaskHandler;

    /**
     * 是否有上传链在运行：一次只运行一条，运行中入队的照片由它继续上传
     */
    private static volatile boolean mUploading;

    /**
     * 组装上传id号码：当前时间戳后接随机数
     */
    public static long getUploadID() {

        // Example: a 13-digit millisecond count T and Math.random() of 0.42 give 0.42*9+1 = 4.78,
        // cast to 4, appended as "400000". The result is T followed by 400000, a 19-digit number
        // that parseLong accepts.
        StringBuilder sb = new StringBuilder();
        sb.append("" + System.currentTimeMillis());
        // Math.random() is below 1, so this is always a digit from 1 to 9, giving nine possible
        // IDs per millisecond.
        int pivotRandom = (int) (Math.random() * 9 + 1);
        sb.append(pivotRandom * 100000);

        return Long.parseLong(sb.toString());
    }

    /**
     * 读取文件的全部字节
     */
    public static byte[] getByte(File file) throws Exception {
        byte[] bytes = null;
        if (file != null) {
            InputStream is = new FileInputStream(file);
            try {
            // The buffer is sized once from the file length taken before reading.
            int length = (int) file.length();
            bytes = new byte[length];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop keeps filling from offset until
            // the buffer is full or read returns -1 at end of stream.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }
            // A stream that ends early yields null, and the finally block still closes it; a null
            // file also yields null.
            if (offset < bytes.length) {
                System.out.println("file length is error");
                return null;
            }
            } finally {
                is.close();
            }
        }
        return bytes;
    }

    /**
     * 自动上传照片，设置断点续传
     */
    public static void uploadPhoto(@NonNull final Context pContext) {
        // Starts only when no chain runs and a pending photo exists. The record is loaded again
        // inside the map because that runs later, after the bucket is ready.
        if (!mUploading && UploadPhotoListDao.loadUniqueUploadPhoto() != null) {
            // Set before the asynchronous chain starts, so a second call while the bucket is being
            // prepared does not start another chain.
            mUploading = true;
            OSSConfig.getInstance().initConfig(pContext).map(new Func1<OSSBucket, Object>() {
                @Override
                public Object call(OSSBucket ossBucket) {

                    final UPLOAD_PHOTO_LIST uploadPhotoList = UploadPhotoListDao.loadUniqueUploadPhoto();

                    //获得OSSFile，设置上传路径和压缩照片路径
                    final OSSFile photoFile = OSSServiceProvider.getService().getOssFile(ossBucket, PathConvert.buildOSSAlbumPhotoPath(pContext, uploadPhotoList.getPhoto_path()));
                    CZLog.i("upload photo =====" + PathConvert.buildOSSAlbumPhotoPath(pContext, uploadPhotoList.getPhoto_path()));
                    // The content type is "image/" plus the suffix derived from the extension, dot
                    // included. A path without a dot makes substring throw, and the catch below
                    // marks the row RETRY and tells of the failure.
                    try {

                        //设置本地上传的文件和格式
                        photoFile.setUploadFilePath(PictureCompressUtil.getCompressAlbumPhoto(uploadPhotoList.getPhoto_path()), "image/" + PathConvert.getImageFileSuffix(uploadPhotoList.getPhoto_path().substring(uploadPhotoList.getPhoto_path().lastIndexOf("."))));
                        // The callbacks below run later, after this map has returned; mUploading
                        // stays true until one of them or an error handler clears it.
                        mTaskHandler = photoFile.ResumableUploadInBackground(new SaveCallback() {
                            @Override
                            public void onSuccess(String pPhotoPath) {

                                CZLog.i("upload photo success:" + pPhotoPath);

                                //组装服务器地址，自组PicInfoBean
                                PicInfoBean pic = new PicInfoBean();
                                pic.setLongtitude("");
                                pic.setLatitude("");
                                pic.setAddress(PathConvert.getImageRemoteUrl(pPhotoPath));
                                // The row's upload index and upload id are sent as strings.
                                pic.setCurrent_index(String.valueOf(uploadPhotoList.getUpload_index()));
                                pic.setExif("");
                                pic.setRecord_time(String.valueOf(0));
                                pic.setPic_id(String.valueOf(uploadPhotoList.getUpload_id()));

                                Type listType = new TypeToken<ArrayList<TagBean>>() {
                                }.getType();
                                // Tags are stored on the row as a JSON array and rebuilt here into
                                // TagBean objects.
                                List<TagBean> tags = GsonUtil.getInstance().getGson().fromJson(uploadPhotoList.getTag_list(), listType);

                                pic.setTag_list(tags);
                                pic.setUpload_type(String.valueOf(1));
                                List<PicInfoBean> pics = new ArrayList<PicInfoBean>();
                                pics.add(pic);

                                //组装网络请求参数
                                AlbumAddPicsRequestData albumAddPicsRequestData = new AlbumAddPicsRequestData();
                                albumAddPicsRequestData.setBaby_id(uploadPhotoList.getBaby_id());
                                albumAddPicsRequestData.setTotal_num(uploadPhotoList.getTotal_num().intValue());
                                albumAddPicsRequestData.setLatitude(0L);
                                albumAddPicsRequestData.setLongitude(0L);
                                albumAddPicsRequestData.setLocation("");
                                // pic_list is sent as a JSON string holding a one-element array.
                                String pic_listStr = GsonUtil.getInstance().getGson().toJson(pics);
                                albumAddPicsRequestData.setPic_list(pic_listStr);
                                albumAddPicsRequestData.setUpload_id(uploadPhotoList.getUpload_id());

                                SIAlbumAddPics siAlbumAddPics = new SIAlbumAddPics(pContext, albumAddPicsRequestData);
                                // Errors from this call are printed and end the chain, and the row keeps its
                                // previous state.
                                siAlbumAddPics.addPics().subscribe(new Subscriber<AlbumAddPicsResponseData>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mUploading = false;
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(AlbumAddPicsResponseData albumAddPicsResponseData) {
                                        // The row is saved as SUCCESS before the next pending row
                                        // is looked up.
                                        uploadPhotoList.setUpload_state("SUCCESS");
                                        UploadPhotoListDao.replaceUploadPhoto(uploadPhotoList);

                                        EventBus.getDefault().post(StandardService.StandardServiceOrder.UPLOAD_SINGLE_PHOTO_SUCCESS);

                                        // The flag is cleared before UPLOAD_PHOTO is posted, so
                                        // when that order leads back to uploadPhoto its check can
                                        // pass.
                                        if (UploadPhotoListDao.loadUniqueUploadPhoto() != null) {
                                            mUploading = false;
                                            EventBus.getDefault().post(StandardService.StandardServiceOrder.UPLOAD_PHOTO);
                                        } else {
                                            EventBus.getDefault().post(StandardService.StandardServiceOrder.UPLOAD_GALLERY_SUCCESS);
                                            //全部上传完成，清空上传列表
                                            UploadPhotoListDao.deleteAllPhoto();
                                            // Cleared only after the list is deleted, so a new
                                            // chain cannot start while the old rows still exist.
                                            mUploading = false;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onProgress(String pPhotoPath, int byteCount, int total) {
                                CZLog.i("onProgress current upload:" + pPhotoPath, " byteCount:" + byteCount + " total:" + total);

                            }

                            @Override
                            public void onFailure(String pPhotoPath, OSSException ossException) {
                                // The row is marked RETRY and saved; the service tells of the
                                // failure and goes on with the rows still waiting.
                                ossException.printStackTrace();
                                // markForRetry releases the flag and posts UPLOAD_PHOTO_FAIL.
                                markForRetry(uploadPhotoList);
                                CZLog.i("onFailure current upload:" + pPhotoPath + " exception:" + ossException.toString());

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        markForRetry(uploadPhotoList);
                    }


                    // The value is ignored; emitting it only triggers onNext below.
                    return null;
                }
            }).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    // Reached when the token fetch fails or the map throws outside its try, for
                    // example when the pending row has gone before the bucket is ready and
                    // getPhoto_path is called on null.
                    mUploading = false;
                    throwable.printStackTrace();
                }

                @Override
                public void onNext(Object pObject) {
                    // Fires once the background upload has started, not when it has finished.
                    System.out.println("success upload");
                }
            });
        }
    }

    /**
     * Marks the row RETRY and saves it, ends this chain and tells the service, which goes on with
     * the rows still waiting.
     */
    private static void markForRetry(@NonNull UPLOAD_PHOTO_LIST pUploadPhotoList) {
        // Rewrites the stored row with its new state so that the retry is kept.
        pUploadPhotoList.setUpload_state("RETRY");
        UploadPhotoListDao.replaceUploadPhoto(pUploadPhotoList);
        mUploading = false;
        EventBus.getDefault().post(StandardService.StandardServiceOrder.UPLOAD_PHOTO_FAIL);
    }

}
