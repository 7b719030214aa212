/*
 * Backs a repair-request form: it loads the user's rooms, preselects one, collects a repair type,
 * a reason and up to three uploaded image paths, then submits them. Room data flows from loadRooms
 * through onRoomsLoaded into selectRoom, and selectedRoom drives roomLabel. Images come from the
 * gallery or camera; the host activity forwards results to onActivityResult, which uploads the
 * files and feeds the returned paths through addImagePath into imagePaths. The three image fields
 * and their visibilities recompute from imagePaths. Each network call reports loading, success,
 * cancelled or error states through its own LiveData as a Resource.
 */
package norrira.com.cn.deling.viewmodels.repair

import norrira.com.cn.deling.bean.RepairType_Other
import norrira.com.cn.deling.bean.RepairType_DoorLock
import norrira.com.cn.deling.bean.RepairType_Elevator
import norrira.com.cn.deling.bean.RepairType_Property
import norrira.com.cn.deling.bean.RepairType_Utilities
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import api.RepairRepository
import api.RoomAccessRepository
import app.SpConstant
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.ui.repair.RepairImgActivity
import norrira.com.cn.deling.ui.repair.RepairRecordActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import app.launch.CoroutineLauncher
import photo.PhotoSelector
import app.advertising.RoomSelectListener
import app.api.ApiConfig
import app.api.Resource
import pub.devrel.easypermissions.EasyPermissions
import app.util.AppLog
import app.util.CameraHelper
import app.util.FileUtils

class RepairAddViewModel(private val roomRepository:RoomAccessRepository,private val repairRepository:RepairRepository): ViewModel(),
PhotoSelector, RoomSelectListener {

    /**
     * The getters read the internal values on each access, so any reassignment of PROPERTY_TYPE or
     * ELEVATOR_TYPE within the module shows up in propertyType and elevatorType.
     */
    companion object{
        const val TAG = "UpLoadImg"
        val utilitiesType:Int get() {return UTILITIES_TYPE}
        val elevatorType:Int get() {return ELEVATOR_TYPE}
        val propertyType:Int get() {return PROPERTY_TYPE}

        internal val UTILITIES_TYPE = RepairType_Utilities
        internal var PROPERTY_TYPE = RepairType_Property
        internal var ELEVATOR_TYPE = RepairType_Elevator
    }

    /**
     * roomsResult is the room list that three names expose: result and getRoomListState return
     * this same object.
     */
    val roomsResult = MutableLiveData<Resource<List<RoomInfo>>>()
    /**
     * The same LiveData as roomsResult.
     */
    val result: MutableLiveData<Resource<List<RoomInfo>>> get() { return roomsResult }

    override fun getRoomListState(): MutableLiveData<Resource<List<RoomInfo>>> = roomsResult
    val submitResult = MutableLiveData<Resource<Unit>>()
    val messageEvent = MutableLiveData<Resource<Unit>>()
    val selectedRoom = ObservableField<RoomInfo>()
    /**
     * Passing selectedRoom as a dependency makes a change to the room notify bindings of
     * roomLabel. get() rebuilds the text from the current room each time, so any value set on
     * roomLabel itself is never returned.
     */
    val roomLabel:ObservableField<String> = object :ObservableField<String>(selectedRoom) {
        override fun get(): String? {
            return buildRoomLabel()
        }
    }
    val roomSelectedEvent = MutableLiveData<Boolean>()
    /**
     * Joins the non-empty parts with "/": area "A", gate "G", room "101" gives "A/G/101". An empty
     * room name leaves a trailing slash ("A/G/"), and no selected room gives "".
     */
    fun buildRoomLabel():String{
        val area = selectedRoom.get()?.areaname
        val gate = selectedRoom.get()?.gatename
        val room = selectedRoom.get()?.roomname
        val label = StringBuilder()
        area?.apply {
            if (isNotEmpty()){

                label.append("${area!!}/")
            }
        }
        gate?.let {
            if (it.isNotEmpty()) {
                label.append("${gate!!}/")
            }
        }
        room?.let {
            if (it.isNotEmpty()) {
                label.append(room)
            }
        }
        return label.toString()
    }

    private val repairType = MutableLiveData<Int>()
    /**
     * The label is re-derived each time setRepairType posts a value, but only while something
     * observes repairTypeText.
     */
    val repairTypeText: LiveData<String> = Transformations.map(repairType){
        getRepairTypeName()
    }
    /**
     * A null or unrecognised type value falls through the when and yields "".
     */
    fun getRepairTypeName():String{
        var repairTypeName = ""
        when(repairType.value){
            RepairType_Utilities -> repairTypeName = DLApplication.mContext.getString(R.string.utilitiesText)
            RepairType_Property -> repairTypeName = DLApplication.mContext.getString(R.string.propertyDeviceText)
            RepairType_Elevator -> repairTypeName = DLApplication.mContext.getString(R.string.elevatorText)
            RepairType_DoorLock -> repairTypeName = DLApplication.mContext.getString(R.string.doorLockText)
            RepairType_Other -> repairTypeName = DLApplication.mContext.getString(R.string.otherText)
        }
        return repairTypeName
    }

    val repairReason = ObservableField<String>()
    /**
     * The list is mutated in place, so setting the same reference would not notify anyone;
     * addImagePath and removeImagePath call notifyChange instead.
     */
    val imagePaths = ObservableField<ArrayList<String>>()
    /**
     * Each slot depends on imagePaths and reads its own index or "". With two paths stored,
     * imageOne and imageTwo are filled and imageThree is "".
     */
    val imageOne = object :ObservableField<String>(imagePaths){
        override fun get(): String? {
            return if (imagePaths.get()?.size?:0 >= 1)imagePaths.get()?.get(0) ?: "" else ""
        }
    }
    val imageTwo = object :ObservableField<String>(imagePaths){
        override fun get(): String? {
            return if (imagePaths.get()?.size?:0 >= 2) imagePaths.get()?.get(1)?:"" else ""
        }
    }
    val imageThree = object :ObservableField<String>(imagePaths){
        override fun get(): String? {
            return if (imagePaths.get()?.size?:0 >= 3) imagePaths.get()?.get(2) ?: "" else ""
        }
    }
    /**
     * Each thumbnail is shown only while its slot holds a non-empty path.
     */
    val imageOneVisibility = object :ObservableInt(imageOne){
        override fun get(): Int {
            return if (imageOne.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    val imageTwoVisibility = object :ObservableInt(imageTwo){
        override fun get(): Int {
            return if (imageTwo.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    val imageThreeVisibility = object :ObservableInt(imageThree){
        override fun get(): Int {
            return if (imageThree.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    // The add-image area is hidden only once all three image slots are filled
    val imageAreaVisibility = object :ObservableInt(imageOne,imageTwo,imageThree){
        override fun get(): Int {
            return if (imageOne.get().isNullOrEmpty() || imageTwo.get().isNullOrEmpty()|| imageThree.get().isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Set by takePhoto and read in the capture branch of onActivityResult; if it is null there,
     * the capture result is dropped.
     */
    var imageUri: Uri? = null

    /**
     * addImagePath appends with ?.add, so without this empty list every added path would be
     * silently lost.
     */
    init {
        imagePaths.set(arrayListOf<String>())
    }

    override fun selectRoom(room: RoomInfo) {
        selectedRoom.set(room)
    }

    /**
     * The returned Uri is kept so the capture result can be turned back into a file later.
     */
    override fun takePhoto(activity: FragmentActivity) {
        imageUri = CameraHelper.takePhotoWithPermission(activity)
    }

    /**
     * Below API level M, storage permissions need no runtime request, so the gallery opens
     * straight away.
     */
    override fun pickAlbum(activity: FragmentActivity) {
        val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
        val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissions = arrayOf(readPermission, writePermission)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(DLApplication.mContext, *permissions)) {
                openGallery(activity)
            } else {
                // The grant comes back under readStorageRequestCode, and onPermissionResult then
                // calls pickAlbum again to open the gallery.
                ActivityCompat.requestPermissions(activity, permissions
                    , CameraHelper.readStorageRequestCode)
            }

        } else  {
            openGallery(activity)
        }

    }

    /**
     * Offers only the free slots: with one image stored, maxSelectable is 3 - 1 = 2; with three
     * stored it returns without opening. The picked images come back under pickRequestCode, which
     * the host activity must pass to onActivityResult.
     */
    fun openGallery(activity: FragmentActivity) {
        val imageCount = imagePaths.get()?.size?:0
        val remainCount = 3 - imageCount
        if (remainCount <= 0)return
        Matisse.from(activity)
            .choose(MimeType.ofImage(), true)
            .countable(true)
            .maxSelectable(remainCount)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(CameraHelper.pickRequestCode)
    }

    /**
     * Sends the user id and handles the reply by return code. 200200 with a body hands the rooms
     * to onRoomsLoaded, while a null body or any other code throws. 200501 posts the server
     * message as cancelled and opens the login page, which needs context to be an Activity for the
     * cast to succeed.
     */
    fun loadRooms(context: Context, refresh: Boolean = false,showLoadingDialog : Boolean = true) {
        CoroutineLauncher.launchRequest(this,{
            val map = mapOf("userId" to SpConstant.UserId)
            val json = ApiConfig.buildRequestJson(map)
            roomRepository.getRoomList(json)
        },{
            if(showLoadingDialog)
                result.value = Resource.loading()
        },{ response ->
            when(response.returncode){
                200200 ->{
                    response.body?.let {
                        onRoomsLoaded(it,refresh)
                    } ?: throw Exception()
                }
                200501->{
                    result.value = Resource.cancelled(response.returnmessage)
                    DLApplication.startLoginPage(context as Activity)
                }
                else -> throw Exception("")
            }
        },{
            result.value = Resource.error(it)
        })
    }

    /**
     * If no room list is held yet, it loads one with refresh set so onRoomsLoaded can raise
     * roomSelectedEvent; otherwise it raises the event at once.
     */
    fun ensureRoomsLoaded(activity: FragmentActivity) {
        if (roomsResult.value?.dataOrNull == null){
            loadRooms(activity,true)
        }else{
            roomSelectedEvent.value = true
        }
    }

    // Picks the only room, else the last room a repair was submitted for, else the room with the earliest agreetime
    fun onRoomsLoaded(rooms: ArrayList<RoomInfo>, refresh: Boolean) {
        result.value = Resource.success(rooms)
        if (rooms.size == 1){
            selectRoom(rooms[0])
            return
        }

        // A stored id of 0 is treated as no earlier repair room.
        if (SpConstant.getLastRepairRoomId() != 0){
            rooms.forEach {
                if (it.roomid == SpConstant.getLastRepairRoomId()){
                    selectRoom(it)
                    return
                }
            }
        }

        // No room to preselect for a user without one.
        if (rooms.isEmpty()) return
        // A room replaces the current pick only when both agreetime values are non-null. With
        // agreetime values [null, 5, 3], rooms[0] has none, so every comparison is skipped and
        // rooms[0] stays selected.
        var lastRenew = rooms[0]
        rooms.forEach {
            if (it.agreetime != null && lastRenew.agreetime != null && it.agreetime!! < lastRenew.agreetime!!){
                lastRenew = it
            }
        }
        selectRoom(lastRenew)
        // Only this fallback path raises roomSelectedEvent; the single-room and last-repair-room
        // paths return before it.
        if (refresh)
            roomSelectedEvent.value = true

    }

    /**
     * Checks the room, then the type, then the reason, and reports only the first missing one
     * through messageEvent as a cancelled Resource.
     */
    fun validateInput(activity: FragmentActivity):Boolean{
        var validate = true

        if (selectedRoom.get() == null){
            validate = false
            messageEvent.value = Resource.cancelled(activity.getString(R.string.roomHintText))
        }else if (repairType.value == null){
            validate = false
            messageEvent.value = Resource.cancelled(activity.getString(R.string.repairTypeHintText))
        }else if (repairReason.get().isNullOrEmpty()){
            validate = false
            messageEvent.value = Resource.cancelled(activity.getString(R.string.repairReasonHintText))
        }

        return validate
    }

    /**
     * The !! reads below rely on validateInput having passed, since it has already checked that
     * the room, type and reason are present. Empty image slots are sent as "".
     */
    fun submitRepair(activity: FragmentActivity){
        if (!validateInput(activity))return

        CoroutineLauncher.launchRequest(this,{
            val map = HashMap<String, Any>()
            map["roomid"] = selectedRoom.get()!!.roomid
            map["userid"] = SpConstant.UserId
            map["type"] = repairType.value!!
            map["message"] = repairReason.get()!!
            map["imgurlOne"] = imageOne.get()?:""
            map["imgurlTwo"] = imageTwo.get()?:""
            map["imgurlThree"] = imageThree.get()?:""
            var json = ApiConfig.buildRequestJson(map)
            repairRepository.addRepair(json)
        },{
            messageEvent.value = Resource.loading()
        },{response ->
            when(response.returncode){
                200200 -> {
                    response.body?:throw Exception()
                    messageEvent.value = Resource.success(Unit)
                    // Remembered so that onRoomsLoaded preselects this room the next time rooms
                    // load.
                    SpConstant.setLastRepairRoomId(selectedRoom.get()?.roomid!!)
                    val intent = RepairRecordActivity.newIntent(activity)
                    activity.startActivity(intent)
                    // Finishing this screen after starting the record screen keeps the form from
                    // being returned to with the back button.
                    activity.finish()

                }
                200501->{
                    messageEvent.value = Resource.cancelled(response.returnmessage)
                    DLApplication.startLoginPage(activity)
                }
                else -> throw Exception()
            }
        },{
            messageEvent.value = Resource.error(it)
        })
    }

    /**
     * Paths past the third slot, or empty paths, are ignored. notifyChange is needed because the
     * list is changed in place, and it makes the image slots and visibilities recompute.
     */
    fun addImagePath(imagePath: String){
        var currentCount = imagePaths.get()?.size?:0
        if (currentCount >= 3 || imagePath.isEmpty())return
        imagePaths.get()?.add(imagePath)
        imagePaths.notifyChange()
    }

    /**
     * An index at or beyond the list size is ignored: with two paths, index 2 fails the 2 < 3
     * check and returns.
     */
    fun removeImagePath(index: Int){
        var currentCount = imagePaths.get()?.size?:0
        if (currentCount <= 0 || currentCount < index + 1)return
        imagePaths.get()?.removeAt(index)
        imagePaths.notifyChange()
    }

    fun setRepairType(type: Int){
        repairType.value = type
    }

    fun handlePermissionResult(activity : FragmentActivity,permissionRequestCode : Int){
        when(permissionRequestCode){
            CameraHelper.readStorageRequestCode -> {
            }
            CameraHelper.cameraPermissionRequestCode -> {
            }
        }
    }

    /**
     * Re-runs the original action after a permission reply. That action checks the permission
     * again before it proceeds.
     */
    fun onPermissionResult(activity : FragmentActivity,permissionRequestCode : Int){
        when(permissionRequestCode){
            CameraHelper.readStorageRequestCode -> {
                pickAlbum(activity)
            }
            CameraHelper.cameraPermissionRequestCode -> {
                takePhoto(activity)
            }
        }
    }

    /**
     * Upload progress is reported through submitResult, not messageEvent. Each returned path goes
     * through addImagePath, so any returned paths beyond the three slots are dropped.
     */
    fun uploadImages(activity: FragmentActivity,imagePaths: List<File>){
        CoroutineLauncher.launchRequest(this,{
            val map = mapOf("userId" to SpConstant.UserId)
            val json = ApiConfig.buildRequestJson(map)
            repairRepository.uploadImages(activity,imagePaths,json)
        },{
            submitResult.value = Resource.loading()
        },{ response ->
            when(response.returncode){
                200200 ->{
                    response.body?.let {
                        for (i in 0 until it.size){
                            addImagePath(it[i])
                        }
                        submitResult.value = Resource.success(Unit)
                    } ?: throw Exception()
                }
                200501->{
                    submitResult.value = Resource.cancelled(response.returnmessage)
                    DLApplication.startLoginPage(activity)
                }
                else -> throw Exception()
            }
        },{
            submitResult.value = Resource.error(it)
        })
    }

    /**
     * For gallery results, each Uri is turned into a File and those that fail to resolve are
     * skipped; an upload starts only if at least one file remains. For camera results, the Uri
     * saved by takePhoto is used. Other request codes are ignored.
     */
    fun onActivityResult(activity : FragmentActivity,requestCode: Int, data: Intent?){
        if (requestCode == CameraHelper.pickRequestCode) {

            val resultFiles = ArrayList<File>()
            for (uri in Matisse.obtainResult(data)) {
                val path: File? = FileUtils.getFileByScheme(uri,activity)
                AppLog.error(TAG, "相册 path = " + (path?.path ?: ""))
                path?.apply {
                    resultFiles.add(this)
                }
            }
            if (resultFiles.size > 0) {
                uploadImages(activity,resultFiles)
            }
        } else if (requestCode == CameraHelper.captureRequestCode) {
            var path: File? = imageUri?.let{
                FileUtils.getFileByScheme(it,activity)
            }
            AppLog.error(TAG, "相机拍照 path = " + (path?.path ?: ""))
            path?.apply {
                val files = ArrayList<File>()
                files.add(this)
                uploadImages(activity,files)
            }
        }
    }

    /**
     * Always passes all three slots, with empty ones as "", together with the tapped position, so
     * the preview screen receives the full set.
     */
    fun openImagePreview(activity: FragmentActivity, position: Int){
        var image1 = imageOne.get()
        if (image1.isNullOrEmpty()){
            image1 = ""
        }
        var image2 = imageTwo.get()
        if (image2.isNullOrEmpty()){
            image2 = ""
        }
        var image3 = imageThree.get()
        if (image3.isNullOrEmpty()){
            image3 = ""
        }
        val intent = RepairImgActivity.newIntent(activity,image1.toString(),image2.toString(),image3.toString(),position)

        activity.startActivity(intent)
    }

}
