/*
 * Saves raw frames for debugging, either RGBA pixels read back from GL textures or YUV planes from
 * byte buffers, into files in one directory. Every frame method first calls checkFile, which
 * builds the file name from type, size and fps and reopens the output when that name changes. It
 * also records failures in status. Any negative status makes checkFile and checkGLEnv return false
 * from then on, so dumping stops for good. Texture frames also need checkGLEnv, which must run on
 * a GL thread and lazily creates the framebuffer that textureToImage uses for glReadPixels.
 * release closes the stream and deletes that framebuffer on the GL thread.
 */
package com.ss.avframework.livestreamv2.utils.VideoDumpDebug;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.AndroidRuntimeException;

import com.ss.avframework.opengl.GLThreadManager;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.utils.AVLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RawVideoDumper {
    private static final String TAG = "RawVideoDumper";

    private final int startFrameCount; //从第几帧开始保存
    private final int dumpCount;       //保存多少帧
    private final String dumpSaveDir;  //数据保存的文件夹，需要有读写权限
    private final boolean exclusiveFileName; //是否需要文件名唯一

    private String dumpFileName;       //数据文件名称
    private FileOutputStream outputStream;
    private int frameBufferId;
    private ByteBuffer pixelBuffer;
    private int textureWidth;
    private int textureHeight;

    private int currentCount;
    private int status = 0;   //-1文件夹不存在或不是文件夹，-2无写入权限或无法创建文件，-3GL环境或缓冲区错误，1创建dump文件，2创建输出流
    /**
     * Guards creation, use and deletion of frameBufferId, which may happen on different threads.
     */
    private final Object textureFence = new Object();
    private String fileNamePart1;

    public RawVideoDumper(int startFrameCount, int dumpCount, String dumpSaveDir, boolean exclusiveFileName) {
        AVLog.iod(TAG, "<init>");

        this.startFrameCount = startFrameCount;
        this.dumpCount = dumpCount;
        this.dumpSaveDir = dumpSaveDir;
        this.exclusiveFileName = exclusiveFileName;
    }

    /**
     * Example: with exclusiveFileName false, type "cam", 1280x720 at 30 fps and ".yuv", the name
     * is "cam_1280x720x30fps.yuv"; with it true and prefix "room", it becomes
     * "room_cam_1280x720x30fps_" plus a time tag plus ".yuv".
     */
    private boolean checkFile(int width, int height, int fps, String type, String ext) {
        if(status < 0) {
            return false;
        }

        String dumpFilePrefix = (exclusiveFileName ? ( fileNamePart1 + "_") : "")
                + type + "_" + width +"x"+ height + "x"+fps+"fps";

        // The startsWith test keeps a time-tagged name stable across frames of the same format,
        // while a change of type, size, fps, extension or prefix closes the old stream and starts
        // a new file.
        if(dumpFileName == null || !dumpFileName.startsWith(dumpFilePrefix) || !dumpFileName.endsWith(ext)) {
            dumpFileName = dumpFilePrefix + (exclusiveFileName ? "_"+getTimeTag():"") +
                    ext;

            FileOutputStream fileOutputStream = outputStream;
            outputStream = null;
            if(null != fileOutputStream) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Size is part of the file name, so this change always also reopens the stream and reaches
        // the reallocation below.
        if(width != textureWidth || height != textureHeight) {
            pixelBuffer = null;
            textureWidth = width;
            textureHeight = height;
        }

        if(outputStream != null){
            return true;
        }

        File fDir = new File(dumpSaveDir);
        if(!fDir.exists()) {
            fDir.mkdirs();
        }
        if(!fDir.exists() || !fDir.isDirectory()) {
            AVLog.ioe(TAG, dumpSaveDir + " doesn't exist or is not a directory.");
            status = -1;
            return false;
        }
        if(!fDir.canWrite()) {
            AVLog.ioe(TAG, dumpSaveDir + " is forbidden to write.");
            status = -2;
            return false;
        }
        // Status 1 means the directory passed its checks; 2 is set only once the stream is open.
        status = 1;



        String mDumpFilePath = dumpSaveDir + "/" + dumpFileName;
        File dumpFile = new File(mDumpFilePath);
        if(dumpFile.exists()) {
            if(!dumpFile.isFile()) {
                AVLog.ioe(TAG, mDumpFilePath + " is not a file.");
                status = -2;
                return false;
            }
            dumpFile.delete();
        }

        try {
            outputStream = new FileOutputStream(mDumpFilePath);
            status = 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            status = -2;
            return false;
        }

        if(pixelBuffer == null) {
            try {
                // Four bytes per RGBA pixel; for 1280x720 this is 3,686,400 bytes.
                pixelBuffer = ByteBuffer.allocateDirect(width * height * 4);
                pixelBuffer.clear();
            } catch (Exception e) {
                e.printStackTrace();
                status = -3;
                return false;
            }
        }

        return true;
    }

    private boolean checkGLEnv() {
        if(status < 0) {
            return false;
        }
        if(!GlUtil.nativeIsOpenGlThread()) {
            status = -3;
            return false;
        }

        synchronized (textureFence) {

            if(frameBufferId <= 0) {
                try {
                    int[] tmp = new int[1];
                    GLES20.glGenFramebuffers(1, tmp, 0);
                    GlUtil.checkNoGLES2Error("glGenFramebuffers");
                    frameBufferId = tmp[0];
                } catch (Exception e) {
                    e.printStackTrace();
                    status = -3;
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Yields fourteen digits of second-resolution local time followed by the milliseconds padded
     * to three digits, so a millisecond value of 45 adds "045".
     */
    private String getTimeTag() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date()) + String.format("%03d", System.currentTimeMillis() % 1000);
    }

    private void textureToImage(int textureId, boolean isOESTexture, int width, int height) {
        try {
            pixelBuffer.clear();
            synchronized (textureFence) {
                int[] prvFrameBufferId = new int[1];
                // The caller's framebuffer binding is saved and restored at the end, and the
                // texture is detached after reading, so the GL state seen by the rest of the
                // pipeline is unchanged.
                GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(prvFrameBufferId));
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        isOESTexture ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, textureId, 0);
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        isOESTexture ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, 0, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prvFrameBufferId[0]);
            }
            // clear sets position to zero and limit to capacity, so the channel writes the whole
            // width*height*4 bytes just read.
            pixelBuffer.clear();
            outputStream.getChannel().write(pixelBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts calls, not frames written, and the frame methods do not call it themselves; with
     * startFrameCount 10 and dumpCount 5 it is true for calls 10 through 14.
     */
    public boolean checkFrameCount() {
        currentCount++;
        return currentCount >= startFrameCount && currentCount < startFrameCount+dumpCount;
    }

    public void onTextureFrame(int textureId, boolean isOESTexture, int width, int height, int fps, float[] matrix, String type) {
        if(!checkGLEnv()) {
            return;
        }

        if(!checkFile(width, height, fps, type, ".rgba")) {
            return;
        }

        textureToImage(textureId, isOESTexture, width, height);
    }

    public void onYuvFrame(ByteBuffer buffer, int width, int height, int fps, String type) {
        if(!checkFile(width, height, fps, type, ".yuv")) {
            return;
        }

        try {
            // The whole buffer from index zero up to its capacity is written, whatever position
            // and limit the caller left; write errors are ignored.
            buffer.clear();
            outputStream.getChannel().write(buffer);
            outputStream.flush();
        } catch (Exception e) {
        }
    }

    public void release() {
        AVLog.iod(TAG, "release");
        if(null != outputStream) {
            try {
                outputStream.flush();
                outputStream.close();
                outputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        synchronized (textureFence) {
            if(frameBufferId > 0) {
                // The lambda reads frameBufferId when it runs, which may be later, on the GL
                // thread.
                Runnable r = () -> {
                    GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
                    frameBufferId = 0;
                };

                // framebuffer must be deleted on the GL thread
                if(!GlUtil.nativeIsOpenGlThread()) {
                    GLThreadManager.getMainGlHandle().post(r);
                } else {
                    r.run();
                }
            }
        }


    }

    /**
     * Only used when exclusiveFileName is true; a new value changes the prefix, so the next frame
     * opens a new file.
     */
    public void updateDumpFile(String fileNamePart1) {
        this.fileNamePart1 = fileNamePart1;
    }

    /**
     * Writes an I420 layout: a full-size Y plane, then U and V planes at half width and half
     * height. Positions and limits of the three buffers are left changed.
     */
    public void onYuvFrame(ByteBuffer bufferY, int strideY, ByteBuffer bufferU, int strideU, ByteBuffer bufferV, int strideV, int width, int height, int fps, String type) {
        if(!checkFile(width, height, fps, type, ".yuv")) {
            return;
        }
        try {
            FileChannel fileChannel = outputStream.getChannel();
            // With stride equal to width the plane is contiguous: width*height bytes from the
            // current position.
            if(strideY == width) {
                bufferY.limit(bufferY.position()+width*height);
                fileChannel.write(bufferY);
            } else if(strideY > width){
                int startY = bufferY.position();
                // Padded rows are written one at a time; for width 1280, stride 1344 and height
                // 720, row i starts at start+i*1344 and only its first 1280 bytes are written.
                for(int i = 0; i < height; i++) {
                    bufferY.limit(startY + i*strideY + width);
                    bufferY.position(startY + i*strideY);
                    fileChannel.write(bufferY);
                }
            } else {
                throw new AndroidRuntimeException("yStride("+strideY+") < width("+width+")");
            }

            // Chroma planes hold width/2 bytes per row over height/2 rows, width*height/4 bytes in
            // all when unpadded.
            if(strideU == width/2) {
                bufferU.limit(bufferU.position()+width*height/4);
                fileChannel.write(bufferU);
            } else if(strideU > width/2){
                int startU = bufferU.position();
                for(int i = 0; i < height/2; i++) {
                    bufferU.limit(startU + i*strideU + width/2);
                    bufferU.position(startU + i*strideU);
                    fileChannel.write(bufferU);
                }
            } else {
                throw new AndroidRuntimeException("uStride("+strideU+") < width / 2("+(width/2)+")");
            }

            if(strideV == width/2) {
                bufferV.limit(bufferV.position()+width*height/4);
                fileChannel.write(bufferV);
            } else if(strideV > width/2 && bufferV.remaining() >= strideV*height/2){
                int startV = bufferV.position();
                for(int i = 0; i < height/2; i++) {
                    bufferV.limit(startV + i*strideV + width/2);
                    bufferV.position(startV + i*strideV);
                    fileChannel.write(bufferV);
                }
            } else {
                throw new AndroidRuntimeException("vStride("+strideV+") < width / 2("+(width/2)+")");
            }

            outputStream.flush();
        } catch (Exception e) {
            // Only the stride errors are rethrown to the caller; I/O failures are swallowed.
            if(e instanceof AndroidRuntimeException) {
                throw (AndroidRuntimeException)e;
            }
        }
    }
}
