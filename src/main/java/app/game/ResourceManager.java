/*
 * Unpacks a compressed archive, stored as an Android raw resource, into a res folder under the
 * app's files directory, then serves later reads from those extracted files. The constructor
 * checks for a conf.ini marker file, extracts only when the marker is absent or
 * Microedition.isDebug is set, and creates the marker after a successful extraction. readFile and
 * openStream read extracted files by a name appended to the res path.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.microedition.Microedition;

public final class ResourceManager {
    private File confFile;
    /**
     * True once the marker exists or extraction has succeeded; it decides whether the constructor
     * unpacks the archive.
     */
    private boolean extracted;
    private int resId;
    private File resDir;

    public ResourceManager(int id) {
        this.resId = id;
        try {
            this.confFile = new File(AppHost.getInstance().getContext().getFilesDir().getAbsolutePath() + "\\conf.ini");
            if (this.confFile.exists()) {
                this.extracted = true;
            }
            // The File is only needed for the existence check; it is set again below when the
            // marker is created.
            this.confFile = null;
            this.resDir = new File(AppHost.getInstance().getContext().getFilesDir().getAbsolutePath() + "\\res\\");
            if (!this.resDir.exists()) {
                this.resDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When isDebug is set the archive is unpacked on every construction, overwriting
            // earlier files.
            if(Microedition.isDebug) this.extracted = false;
            // If extraction fails the marker is not created, so the next construction tries again.
            if (!this.extracted && extractArchive(readRawResource())) {
                this.confFile = new File(AppHost.getInstance().getContext().getFilesDir().getAbsolutePath() + "\\conf.ini");
                this.confFile.createNewFile();
                this.extracted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an int length followed by that many bytes, decoded with the platform default charset;
     * on an exception it returns null, and extractArchive then fails at the lastIndexOf call.
     */
    private static String readString(DataInputStream in) {
        String result = null;
        try {
            int len = in.readInt();
            byte[] bytes = new byte[len];
            in.read(bytes, 0, len);
            result = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private byte[] readRawResource() {
        byte[] buf = null;
        try {
            InputStream inStream = AppHost.getInstance().getContext().getResources().openRawResource(this.resId);
            buf = new byte[inStream.available()];
            inStream.read(buf, 0, buf.length);
            inStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf;
    }

    /**
     * Archive layout after gzip inflation: an int entry count, then for each entry a
     * length-prefixed name, an int data length and the data bytes. Any exception stops extraction
     * and returns false, and files already written stay on disk.
     */
    private boolean extractArchive(byte[] buf) {
        try {
            byte[] inflated = ZlibInflater.inflate(buf);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(inflated);
            DataInputStream in = new DataInputStream(byteArrayInputStream);
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String fileName = readString(in);
                int dataLen = in.readInt();
                byte[] data = new byte[dataLen];
                in.read(data, 0, dataLen);
                // Zero or one slash means no subfolder to create: "/a.png" has both indexes at 0
                // and is written straight under resDir.
                if (fileName.lastIndexOf('/') == fileName.indexOf('/')) {
                    FileOutputStream out = new FileOutputStream(this.resDir.getAbsoluteFile() + fileName);
                    out.write(data, 0, data.length);
                    out.close();
                } else {
                    // For "/img/a.png" the slashes are at 0 and 4, so the directory resDir +
                    // "/img/" is created before writing.
                    File dir = new File(this.resDir.getAbsoluteFile() + fileName.substring(0, fileName.lastIndexOf('/') + 1));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    FileOutputStream out = new FileOutputStream(this.resDir.getAbsoluteFile() + fileName);
                    out.write(data, 0, data.length);
                    out.close();
                }
            }
            in.close();
            byteArrayInputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * readFile returns null when the file can't be read; ByteArrayInputStream then throws, which
     * is caught, so the caller gets null.
     */
    public final InputStream openStream(String name) {
        InputStream is = null;
        try {
            byte[] buf = readFile(name);
            is = new ByteArrayInputStream(buf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    public final byte[] readFile(String name) {
        byte[] buf = null;
        try {
            // The name is appended to the res path with no separator added, so names are expected
            // to start with '/'.
            FileInputStream in = new FileInputStream(this.resDir.getAbsoluteFile() + name);
            buf = new byte[in.available()];
            in.read(buf, 0, buf.length);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf;
    }
}
