// Stand-in for the app's backend: one multipart part that carried a filename.
package backend;

public final class UploadedFile {
    public final String name;
    public final String filename;
    public final byte[] bytes;

    UploadedFile(String name, String filename, byte[] bytes) {
        this.name = name;
        this.filename = filename;
        this.bytes = bytes;
    }
}
