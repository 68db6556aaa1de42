/*
 * Checks that a failed upload leaves the caller's files in place. An existing file in a folder
 * named myuploadImages is passed together with a path that does not exist. The controller must
 * report file-not-exist, and the existing file must still be there.
 */
package tech.cylavik.component.uploadimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadImageControllerTest {

    /**
     * JUnit gives each test a fresh folder and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A failed upload leaves the caller's own file alone, even in a folder named like the temp one. */
    @Test
    public void aFailedUploadKeepsTheCallersFile() throws Exception {
        File own = new File(folder.newFolder("myuploadImages"), "contract.pdf");
        assertTrue(own.createNewFile());

        // The second path is never created, which is what makes the upload fail.
        UploadImageController.UploadImageResult result = UploadImageController.getInstance().uploadImages(
                Arrays.asList(own.getPath(), new File(folder.getRoot(), "gone.pdf").getPath()), null, false);

        assertEquals(UploadImageController.ERROR_CODE_FILE_NOT_EXIST, result.resultCode);
        assertTrue(own.exists());
    }
}
