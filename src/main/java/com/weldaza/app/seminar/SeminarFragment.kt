/*
 * Shows seminars in three tabs of a segmented button group: position 0 loads the join list, 1 the
 * upcoming list and 2 the completed list through the injected presenter. Presenter callbacks
 * switch the screen between the RecyclerView, a progress layout and a no-data layout. Item
 * callbacks from SeminarAdapter open the detail screen, open the joined-users screen, or share the
 * seminar's QR image together with its details. Screens opened through intentLauncher reload the
 * selected tab when they return RESULT_OK. Every view update first checks that the fragment has a
 * context and is visible, so callbacks that arrive after it has left the screen are ignored.
 */
package com.weldaza.app.seminar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.weldaza.app.R
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.helper.FileValidationUtils
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.seminar.adapter.SeminarAdapter
import com.weldaza.app.seminar.contract.SeminarContract
import com.weldaza.app.server.SeminarBean
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Retrofit

class SeminarFragment : BaseFragment(), SeminarContract.View, SeminarAdapter.OnItemClickListeners, View.OnClickListener {

    // Reloads the list of the selected tab when a started screen reports success
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The position is read when the result arrives, so the tab selected at that moment is
            // the one reloaded. Any other result code leaves the list as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                when (requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).position) {
                    0 -> {
                        presenter.getJoinSeminarList()
                    }
                    1 -> {
                        presenter.getUpcomingList()
                    }
                    2 -> {
                        presenter.getCompletedList()
                    }
                }
            }
        }

    // Picasso holds its targets weakly; the share's target is kept here until the image arrives.
    private var shareTarget: Target? = null

    /**
     * Filled by appComponent.inject in initView and passed to the presenter as its API source.
     */
    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Receives list requests and answers through the SeminarContract.View callbacks.
     */
    @Inject
    lateinit var presenter: SeminarContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_seminar, container, false)
    }

    /**
     * initView and setClicks run here because both need requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClicks()
    }

    /**
     * Re-attaching when the fragment resumes after another screen makes the presenter's list
     * callbacks reach this fragment again.
     */
    override fun onResume() {
        super.onResume()
        // SeminarListActivity attaches itself to the same singleton presenter
        presenter.attachView(this)
    }

    private fun initView() {
        // Must run before the presenter is used, because both injected fields are lateinit.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        // The first load is the join list, the same request made for position 0.
        presenter.getJoinSeminarList()
        // Each tab change starts a fresh request for that tab's list; positions other than 0 to 2
        // are ignored.
        requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    presenter.getJoinSeminarList()
                }
                1 -> {
                    presenter.getUpcomingList()
                }
                2 -> {
                    presenter.getCompletedList()
                }
            }
        }
    }

    private fun setClicks() {
        requireView().findViewById<ImageView>(R.id.img_seminar_list).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.txt_hosting).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The list screen is opened with plain startActivity, so coming back from it does not
            // reload the list, unlike the create screen below.
            com.app.everid.R.id.img_seminar_list -> {
                startActivity(Intent(requireContext(), SeminarListActivity::class.java))
            }
            com.app.everid.R.id.txt_hosting -> {
                intentLauncher.launch(Intent(requireContext(), CreateSeminarActivity::class.java))
            }
        }
    }


    override fun onItemClick(item: SeminarBean.Result) {
        // The item is passed under "bean", the key SeminarDetailActivity reads in initView.
        intentLauncher.launch(Intent(context, SeminarDetailActivity::class.java)
                .putExtra("bean", item))
    }

    override fun onDetailClick(item: SeminarBean.Result) {
        // seminarId is dereferenced with !!, so an item without an id throws here.
        startActivity(
            Intent(requireContext(), JoinUsersActivity::class.java)
                .putExtra("id", item.seminarId!!)
                .putExtra("data_type", "seminar")
                .putExtra("name", item.seminarName.toString())
        )
    }

    /**
     * success and result are both dereferenced with !!. When success is false, the list is hidden
     * and the server's message is shown in the no-data layout.
     */
    override fun onListGetSuccessful(response: SeminarBean) {
        if (context != null && isVisible) {
            if (response.success!!) {
                setDataAdapter(response.result!!)
            } else {
                requireView().findViewById<RecyclerView>(R.id.data_SeminarRecycle).visibility = View.GONE
                requireView().findViewById<View>(R.id.no_data_Seminar_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txt_no_data).text = response.message
            }
        }
    }


    /**
     * A new layout manager and adapter are created on every load instead of updating the old one.
     * The adapter's third argument is true on tabs 0 and 2 and false on tab 1.
     */
    private fun setDataAdapter(result: ArrayList<SeminarBean.Result>) {
        if (context != null && isVisible) {
            requireView().findViewById<RecyclerView>(R.id.data_SeminarRecycle).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.no_data_Seminar_layout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.data_SeminarRecycle).layoutManager =
                LinearLayoutManager(requireContext())
            val mAdapter = SeminarAdapter(requireContext(),
                    this,
                    requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).position == 2 ||
                            requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).position == 0)
            requireView().findViewById<RecyclerView>(R.id.data_SeminarRecycle).adapter = mAdapter
            mAdapter.addItemsList(result)
        }
    }

    /**
     * Only the no-data layout and its text change; the list's visibility is left as it was.
     */
    override fun onListGetFailed(error: Int) {
        if (context != null && isVisible) {
            requireView().findViewById<View>(R.id.no_data_Seminar_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_no_data).text = getString(error)
        }
    }

    /**
     * Hides the list while loading; it becomes visible again only in setDataAdapter.
     */
    override fun showOnScreenProgress() {
        if (context != null && isVisible) {
            requireView().findViewById<RecyclerView>(R.id.data_SeminarRecycle).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_Seminar_progress).visibility = View.VISIBLE
        }
    }

    override fun hideOnScreenProgress() {
        if (context != null && isVisible) {
            requireView().findViewById<View>(R.id.layout_Seminar_progress).visibility = View.GONE
        }
    }

    /**
     * Called by the adapter's share action for one row.
     */
    override fun onShareClick(item: SeminarBean.Result) {
        shareSeminarCode(item)
    }

    /**
     * The share carries both the QR image and a text body. The start and end times are inserted as
     * stored, without the reformatting the detail screen applies, giving "Seminar Period: <start>
     * To <end>".
     */
    private fun shareSeminarCode(seminarBean: SeminarBean.Result) {
        showProgress()
        Picasso.get()
                .load(seminarBean.qrCodeImage)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                        hideProgress()
                        // Both the bitmap and the URI are dereferenced with !!, so a null from
                        // getLocalBitmapUri throws here.
                        val bmpUri = getLocalBitmapUri(bitmap!!)!!
                        val shareBody = "Seminar Name: ${seminarBean.seminarName}\n\n" +
                                "Seminar Period: ${seminarBean.seminarStarttime} To ${seminarBean.seminarEndtime} \n\n" +
                                "Seminar Code: ${seminarBean.seminarSecuritycode}\n\n" +
                                "Seminar URL: ${seminarBean.seminarShortlink}"
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                        startActivity(Intent.createChooser(shareIntent, "Share Using"))
                    }

                    // Hides the progress indicator and shows Picasso's error message.
                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        hideProgress()
                        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }.also { shareTarget = it })
    }

    /**
     * Same file-and-URI steps as in SeminarDetailActivity, using the fragment's context: a new PNG
     * named share_image_<millis>.png, a content URI from the declared provider authority, or null
     * after an IOException.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            val file: File = FileValidationUtils.fileGenerateWithQVersion(requireContext(), "share_image_" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            bmpUri = FileProvider.getUriForFile(requireContext(), "com.app.everid.provider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }
}
