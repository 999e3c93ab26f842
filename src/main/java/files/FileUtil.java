/*
 * Deletes files and whole folder trees from disk. deleteFile is the step that all the other
 * methods end in: it removes a folder's children depth first, then the folder itself. deleteFiles
 * and deleteFilesExcept choose which direct entries of a folder to delete by their names.
 * listDeleteFailures empties a folder and collects the paths that stayed.
 */
package files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** File deletion helpers of the face library. */
public final class FileUtil {
    /** Width of the camera preview the face page asks for. */
    public static int previewWidth;

    /**
     * Returns false for null or for a path that does not exist. For a folder the result is only
     * that of its own delete, so one undeletable child keeps the folder in place and makes the
     * call return false, while its other children are already gone.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles gives null on an I/O error; the folder's own delete is still tried and
            // fails if the folder is not empty.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFilePath(String path) {
        // A null path returns false without touching the disk.
        return path != null && deleteFile(new File(path));
    }

    /** Deletes the files in dir whose names start with prefix and end with suffix (null: any). */
    public static void deleteFiles(File dir, String prefix, String suffix) {
        // dir itself must not be null; a folder that is missing or unreadable lists as null, and
        // then nothing is deleted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Both tests must pass. For example, prefix "img_" with suffix ".jpg" deletes
            // img_1.jpg but keeps img_1.png and a.jpg. A matching folder goes with all its
            // contents.
            if ((prefix == null || name.startsWith(prefix)) && (suffix == null || name.endsWith(suffix))) {
                deleteFile(file);
            }
        }
    }

    /** Deletes everything in dir but the files named in keep. */
    public static void deleteFilesExcept(File dir, List<String> keep) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A null keep list deletes every entry; names are compared exactly, case included,
            // with the entry's own name, not its path.
            if (keep == null || !keep.contains(file.getName())) {
                deleteFile(file);
            }
        }
    }

    /** Deletes the contents of the folder; returns the paths that could not be deleted. */
    public static ArrayList<String> listDeleteFailures(String dirPath) {
        ArrayList<String> failed = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder is reported by its own path only, not by the paths of the children that
                // blocked it.
                if (!deleteFile(file)) {
                    failed.add(file.getAbsolutePath());
                }
            }
        }
        return failed;
    }
}
