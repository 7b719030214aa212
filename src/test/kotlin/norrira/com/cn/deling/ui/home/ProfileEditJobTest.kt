/*
 * Runs the profile editing screen, PersonalInfoActivity, for the seeded user 13800000002, opened
 * as the My page opens it. chooseAvatarFromTheAlbum answers the photo sheet, the album pick and
 * the crop request by hand and writes the fixed bytes where the crop intent's output points. It
 * then waits until the server holds one new file with those bytes and returns that file's URL. The
 * save test checks this URL, the new name and the sex both on the server and in
 * UserSessionManager. sheet looks a dialog fragment up by tag and returns its window's decor view,
 * where the sheet rows are tapped.
 */
package norrira.com.cn.deling.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer
import java.io.File

/** J11: profile editing: an avatar from the album, cropped and uploaded; a name and a sex; saved to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditJobTest {
    private val phone = "13800000002"
    /**
     * Seven fixed bytes; the test only needs them to come back unchanged from the server's file
     * store.
     */
    private val picture = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)

    @Test
    fun savedProfileReachesTheServerAndTheSession() {
        HomeSession.logIn(phone)
        val edit = open()
        val url = chooseAvatarFromTheAlbum(edit)

        edit.findViewById<EditText>(R.id.userNameText).setText("李新名")
        edit.findViewById<View>(R.id.sexLayout).performClick()
        // The idle lets the sex sheet's dialog fragment be added before sheet() looks it up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        sheet(edit, "SexDialog").findViewById<TextView>(R.id.manLayout).performClick()
        assertEquals("男", edit.findViewById<TextView>(R.id.userSexText).text.toString())
        edit.findViewById<TextView>(R.id.infoSubmitBtn).performClick()
        waitUntil { edit.isFinishing }

        val user = ReplacementServer.state.users.single { it.phone == phone }
        // The man row is stored on the server as gender 1, next to the new name and the uploaded
        // avatar URL.
        assertEquals(listOf("李新名", 1, url), listOf(user.name, user.gender, user.imgurl))
        assertEquals(listOf("李新名", url), UserSessionManager.getUser().let { listOf(it.name, it.imgurl) })
        assertEquals(edit.getString(R.string.userInfoSaveSuccessText), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneLetterNameIsRefusedBeforeAnyRequest() {
        HomeSession.logIn(phone)
        // An avatar URL under the server's file URL is saved into the session before the screen
        // opens, so the refusal checked below comes from the one-letter name.
        UserSessionManager.saveUser(UserSessionManager.getUser().apply { imgurl = ReplacementServer.state.fileUrl + "avatar.png" })
        val edit = open()
        edit.findViewById<EditText>(R.id.userNameText).setText("李")
        edit.findViewById<TextView>(R.id.infoSubmitBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(edit.getString(R.string.nameLengthText2), ShadowToast.getTextOfLatestToast())
        // The server still holds the seeded name, so no save reached it.
        assertEquals("李家属", ReplacementServer.state.users.single { it.phone == phone }.name)
        assertFalse(edit.isFinishing)
    }

    /** The screen as the My page opens it. */
    private fun open(): PersonalInfoActivity =
        Robolectric.buildActivity(PersonalInfoActivity::class.java, PersonalInfoActivity.createIntent(HomeSession.context)).setup().get()

    /** The avatar row, the album and the crop app, answered as a user's phone would; the URL the server gives the upload. */
    private fun chooseAvatarFromTheAlbum(edit: PersonalInfoActivity): String {
        shadowOf(HomeSession.context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The file keys held before the pick, so the upload can be found as the one new key.
        val before = ReplacementServer.state.files.keys.toSet()
        edit.findViewById<View>(R.id.headImgLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(edit, "PhotoDialog").findViewById<TextView>(R.id.photoAlbumLayout).performClick()

        val album = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, album.intent.action)
        val chosen = File(edit.cacheDir, "chosen.png").apply { writeBytes(picture) }
        // The album answers with a file URI for the chosen bytes, and the screen then asks for a
        // crop of that same URI.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))

        val crop = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Uri.fromFile(chosen), crop.intent.data)
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The crop result is written into the app's external pictures folder under the output
        // URI's last segment; the assert below shows these are the bytes the screen uploads.
        File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(picture)
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        waitUntil { ReplacementServer.state.files.size > before.size }
        val stored = (ReplacementServer.state.files.keys - before).single()
        assertEquals(picture.toList(), ReplacementServer.state.files.getValue(stored).toList())
        return ReplacementServer.state.fileUrl + stored
    }

    private fun sheet(edit: PersonalInfoActivity, tag: String) =
        (edit.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
}
