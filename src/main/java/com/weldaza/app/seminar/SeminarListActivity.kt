/*
 * Loads seminars through the injected presenter, whose callbacks switch between a progress layout,
 * the list and a no-data layout. A row tap opens the detail screen (with a reload on return), the
 * detail control opens the joined users, and the share control sends the seminar's QR image with
 * its details. The share path downloads the image with Picasso, writes it to a PNG in app storage,
 * exposes it through FileProvider and sends it with a text body through a chooser.
 */
package com.weldaza.app.seminar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.databinding.ActivitySeminarListBinding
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

/**
 * The full seminar list: position 0 of segmentedButtonGroup loads the upcoming seminars, 1 the
 * completed ones. It shares the singleton SeminarContract.Presenter with SeminarFragment, which
 * attaches itself again when it resumes.
 */
class SeminarListActivity : BaseActivity(), SeminarContract.View, SeminarAdapter.OnItemClickListeners, View.OnClickListener {

    private lateinit var binding: ActivitySeminarListBinding

    // Reloads the selected tab when the detail screen reports that the seminar was ended
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reloads; any other return, such as Back, keeps the current list. The
            // tab selected at that moment picks which list reloads.
            if (it.resultCode == RESULT_OK) {
                loadList(binding.segmentedButtonGroup.position)
            }
        }

    // Picasso holds its targets weakly; the share's target is kept here until the image arrives.
    private var shareTarget: Target? = null

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var presenter: SeminarContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeminarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClicks()
    }

    /**
     * Injection must come before attachView, and the first load is the upcoming list, to match tab
     * 0.
     */
    private fun initView() {
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        presenter.getUpcomingList()
        // Each tab change starts a fresh load, whose result lands in onListGetSuccessful or
        // onListGetFailed.
        binding.segmentedButtonGroup.setOnPositionChangedListener { position ->
            loadList(position)
        }
    }

    private fun loadList(position: Int) {
        // Positions other than 0 and 1 start no request.
        when (position) {
            0 -> {
                presenter.getUpcomingList()
            }
            1 -> {
                presenter.getCompletedList()
            }
        }
    }

    private fun setClicks() {
        binding.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.img_back -> onBackPressed()
        }
    }

    override fun onItemClick(item: SeminarBean.Result) {
        // The whole item travels as the bean extra to SeminarDetailActivity.
        intentLauncher.launch(Intent(this, SeminarDetailActivity::class.java)
                .putExtra("bean", item))
    }

    override fun onDetailClick(item: SeminarBean.Result) {
        // JoinUsersActivity gets the id, seminar as data_type, and the name; a null name arrives
        // as the text null.
        startActivity(
            Intent(this, JoinUsersActivity::class.java)
                .putExtra("id", item.seminarId!!)
                .putExtra("data_type", "seminar")
                .putExtra("name", item.seminarName.toString())
        )
    }

    override fun onListGetSuccessful(response: SeminarBean) {
        // A reply with success false shows the server's message in the no-data layout instead of
        // the list.
        if (response.success!!) {
            setDataAdapter(response.result!!)
        } else {
            binding.dataRecycle.visibility = View.GONE
            binding.noDataLayout.root.visibility = View.VISIBLE
            binding.noDataLayout.txtNoData.text = response.message
        }
    }

    private fun setDataAdapter(result: ArrayList<SeminarBean.Result>) {
        binding.dataRecycle.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        // Each load builds a new layout manager and adapter, so the old rows are replaced, not
        // appended to.
        binding.dataRecycle.layoutManager = LinearLayoutManager(this)
        // Completed rows (tab 1) get no share control and no row tap.
        val mAdapter = SeminarAdapter(this, this, binding.segmentedButtonGroup.position == 1)
        binding.dataRecycle.adapter = mAdapter
        mAdapter.addItemsList(result)
    }

    override fun onListGetFailed(error: Int) {
        // The list stays hidden here because showOnScreenProgress hid it when the load began.
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.txtNoData.text = getString(error)
    }

    override fun showOnScreenProgress() {
        // setDataAdapter makes the list visible again on success.
        binding.dataRecycle.visibility = View.GONE
        binding.layoutProgress.root.visibility = View.VISIBLE
    }

    override fun hideOnScreenProgress() {
        binding.layoutProgress.root.visibility = View.GONE
    }

    override fun onShareClick(item: SeminarBean.Result) {
        // The dialog covers the wait for the image and is hidden on both outcomes.
        showProgress()
        Picasso.get()
                .load(item.qrCodeImage)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                        hideProgress()
                        // The saved PNG's content URI goes out as the stream, next to the text.
                        val bmpUri = getLocalBitmapUri(bitmap!!)!!
                        // The body has four blocks separated by blank lines: the name, the period
                        // as start To end, the security code and the short link.
                        val shareBody = "Seminar Name: ${item.seminarName}\n\n" +
                                "Seminar Period: ${item.seminarStarttime} To ${item.seminarEndtime} \n\n" +
                                "Seminar Code: ${item.seminarSecuritycode}\n\n" +
                                "Seminar URL: ${item.seminarShortlink}"
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                        startActivity(Intent.createChooser(shareIntent, "Share Using"))
                    }

                    // A failed download only shows the exception's message as a toast; nothing is
                    // shared.
                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        hideProgress()
                        Toast.makeText(this@SeminarListActivity, e.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }.also { shareTarget = it })
    }

    private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            // The timestamp in the name gives each share its own file, so a later share does not
            // overwrite an earlier share's image.
            val file: File = FileValidationUtils.fileGenerateWithQVersion(this, "share_image_" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            // FileProvider turns the file into a content URI under the given authority, which must
            // match the provider the app declares.
            bmpUri = FileProvider.getUriForFile(this, "com.app.everid.provider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After an IOException the result is null.
        return bmpUri
    }
}
