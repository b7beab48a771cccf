/*
 * Builds storage paths and file names for the app's photos: remote image URLs, upload keys grouped
 * by date and user, and folders under external storage that are created on demand. Each folder
 * getter starts from getStoreDirectory and appends one subfolder. It returns a fresh StringBuilder
 * ending in '/', so callers can append a file name directly. It also copies an asset tree into a
 * local directory recursively and names camera photos by timestamp.
 */
package com.aldanor.baby.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.aldanor.baby.db.LocalState;
import com.aldanor.ssyjutil.net.ServerAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class PathConvert  {

    private static final String DEVICE_INFORMATION = "device_information.txt";

    public static final String PHOTO_SIZE = "@194w_300w_100Q";

    /**
     * Any name containing "png" anywhere gives "png"; everything else, including a .gif name,
     * gives "jpeg". pFileName must not be null.
     */
    public static String getImageFileSuffix(String pFileName){
        String suffix = pFileName.contains("png") ? "png" : "jpeg";
        return suffix;
    }

    @NonNull
    public static String getImageRemoteUrl(String path){
        // A path without "http" is treated as relative and gets the fixed image host base put in
        // front before ServerAddress.rewrite; null and empty input also take this branch.
        if(path == null || path.isEmpty() || !path.contains("http")){
            // not completed url
            return ServerAddress.rewrite("http://img.photo-host.example/" + path);
        }else{
            return ServerAddress.rewrite(path);
        }
    }

    @NonNull
    public static String buildOSSAlbumPhotoPath(Context pContext, String pLocalPath){
        // Key shape is upload/album/<year>/<month>/<day>/<name><ext>, with month and day not
        // zero-padded (month 3 gives "3"). pLocalPath must contain a '.', or substring(-1) throws;
        // the extension keeps its dot.
        String path = "upload/album/";
        DateTime dt = new DateTime();
        path += dt.getYear() + "/" + dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/";
        path += buildOSSPhotoName(pContext);
        path += pLocalPath.substring(pLocalPath.lastIndexOf("."));

        return path;
    }

    @NonNull
    public static String buildOSSBabyAvatarPath(Context pContext, String pLocalPath){
        // Same layout as the album key, under upload/avatar/baby/.
        String path = "upload/avatar/baby/";
        DateTime dt = new DateTime();
        path += dt.getYear() + "/" + dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/";
        path += buildOSSPhotoName(pContext);
        path += pLocalPath.substring(pLocalPath.lastIndexOf("."));

        return path;
    }

    @NonNull
    public static String buildOSSUserAvatarPath(Context pContext, String pLocalPath){
        // Same layout as the album key, under upload/avatar/user/.
        String path = "upload/avatar/user/";
        DateTime dt = new DateTime();
        path += dt.getYear() + "/" + dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/";
        path += buildOSSPhotoName(pContext);
        path += pLocalPath.substring(pLocalPath.lastIndexOf("."));

        return path;
    }

    @NonNull
    public static String buildOSSPhotoName(Context pContext){
        String photoName;
        String user_id = LocalState.getUserId(pContext);
        // The cast binds before the multiply, so this is a random digit from 1 to 9 times 100000.
        // For example, 0.5 gives (int)(5.5)=5, so 500000.
        int teanCode = (int) (Math.random() * 9 + 1) * 100000;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            String originName = System.currentTimeMillis() + user_id + teanCode + MD5.getSalt();
            byte[] data = originName.getBytes();
            // The name is the millis, the user id and teanCode joined with no separators.
            photoName = System.currentTimeMillis() + user_id + teanCode;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            photoName = System.currentTimeMillis() + user_id + teanCode;
        }
        return photoName;
    }

    public static StringBuilder getStoreDirectory(){
        // The base folder <external storage>/baby_fly/ is created if missing on every call. A new
        // builder is returned each time, so appending to it never changes later results.
        StringBuilder path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
        path.append("/baby_fly/");
        _makeFileIfFileNotExist(path.toString());
        return path;
    }

    public static StringBuilder getImageLockScreenCacheDirectory(){
        // Chains onto getStoreDirectory, so both the base folder and lockscreen/ exist after the
        // call.
        StringBuilder path = getStoreDirectory();
        path.append("lockscreen/");
        _makeFileIfFileNotExist(path.toString());
        return path;
    }

    public static StringBuilder getImageCacheDirectory(){
        StringBuilder path = getStoreDirectory();
        path.append("cache/");
        _makeFileIfFileNotExist(path.toString());
        return path;
    }

    public static StringBuilder getLocalSettingDirectory(){
        StringBuilder path = getStoreDirectory();
        path.append("setting/");
        _makeFileIfFileNotExist(path.toString());
        return path;
    }

    /**
     * Only the setting folder is created; the file itself is neither created nor opened here.
     */
    public static File getDeviceInformationFile(){
        StringBuilder path = getLocalSettingDirectory();
        path.append(DEVICE_INFORMATION);
        return new File(path.toString());
    }

    /**
     * Creates photo/ inline rather than through _makeFileIfFileNotExist; the effect is the same.
     */
    public static StringBuilder getAppImageDirectory(){
        StringBuilder path = getStoreDirectory();
        path.append("photo/");

        File directory = new File(path.toString());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return path;
    }

    /**
     * mkdirs also creates missing parent folders; the File is returned even if creation fails.
     */
    private static File _makeFileIfFileNotExist(@NonNull String path){
        // create file if file not exist
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * An asset path that lists no children is treated as a file. An IOException stops the copy of
     * the remaining entries and the method returns false.
     */
    public static boolean  copyFileFromAssetToPackageDirectory(@NonNull AssetManager assetManager, @NonNull String destinationDirectory, @NonNull String directoryInAsset) {
        try {
            // create directory
            File desDirFile = new File(destinationDirectory);
            _createDirectory(desDirFile);

            // copy all files under directoryInAsset to destinationDirectory
            String[] fileNames = assetManager.list(directoryInAsset);
            for (String fileName : fileNames) {
                // Relative asset path of this entry, used both to probe for children and as the
                // copy source.
                String path = directoryInAsset + "/" + fileName;
                String[] subFilePath = assetManager.list(path);
                if (subFilePath.length == 0) {
                    // A file.
                    _copyFile(assetManager, destinationDirectory + "/" + fileName, directoryInAsset + "/" + fileName);
                } else {
                    // A directory.
                    if (!copyFileFromAssetToPackageDirectory(assetManager, destinationDirectory + "/" + fileName, directoryInAsset + "/" + fileName)) {
                        // A failure deep in a subfolder stops the whole copy and passes false up
                        // through every level of recursion.
                        return false;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Copies in 1024-byte chunks and overwrites any existing destination. An IOException
     * propagates to copyFileFromAssetToPackageDirectory, which then returns false.
     */
    private static void _copyFile(@NonNull AssetManager assetManager, @NonNull String destionation, @NonNull String source) throws IOException {
        InputStream fis;
        OutputStream fos;
        fis = assetManager.open(source);
        fos = new FileOutputStream(destionation);
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, and only len bytes of the last chunk are written.
        while (-1 != (len = fis.read(buf))) {
            fos.write(buf, 0, len);
        }

        fis.close();
        fos.close();
    }

    public static StringBuilder getPhotoFileName(){
        // Gives Photo_yyyyMMdd_HHmmss.jpg from the current local time; Locale.US keeps the digits
        // ASCII whatever the device language. Two calls within the same second give the same name.
        StringBuilder photoFileName = new StringBuilder("Photo_");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        photoFileName.append(timeStamp);
        photoFileName.append(".jpg");
        return photoFileName;
    }

    private static void _createDirectory(@NonNull File desDirFile){
        if (desDirFile.exists()) {
            if (!desDirFile.isDirectory()) {
            }
        } else {
            desDirFile.mkdirs();
            if (!desDirFile.isDirectory()) {
            }
        }
    }
}
