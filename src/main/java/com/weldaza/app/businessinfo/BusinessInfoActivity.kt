/*
 * Shows one business's profile, fetched by the id passed in the intent, and a second tab that
 * lists its menu, services, products or sports page by page. onCreate wires the clicks and the
 * SuperRecyclerView, then initView injects dependencies, attaches this view and Retrofit to the
 * presenter and requests the business info. The presenter answers through the View callbacks.
 * businessDetail, stored by setView, is shared state: its businessProfileType picks the tab label,
 * the presenter list call and the adapter, and its userId is sent with every list request.
 * offsetCount keeps the offset of the latest list request, so success callbacks know whether to
 * start a new adapter or append, and stopMore turns paging off until a refresh or tab switch turns
 * it back on.
 */
package com.weldaza.app.businessinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.businessinfo.adapter.BusinessTimingsAdapter
import com.weldaza.app.businessinfo.adapter.ProductsAdapter
import com.weldaza.app.businessinfo.adapter.QrMainMenuAdapter
import com.weldaza.app.businessinfo.adapter.ServicesAdapter
import com.weldaza.app.businessinfo.adapter.SportsMainCategoryAdapter
import com.weldaza.app.businessinfo.contract.BusinessDetailContract
import com.weldaza.app.enum_.CATEGORY_TYPE
import com.weldaza.app.server.BusinessDetail
import com.weldaza.app.server.MainMenuBean
import com.weldaza.app.server.ProductsBean
import com.weldaza.app.server.ServicesBean
import com.weldaza.app.server.SportsBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.AspectImageView
import com.malinskiy.superrecyclerview.OnMoreListener
import com.malinskiy.superrecyclerview.SuperRecyclerView

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * The activity is itself the presenter's View and the listener for clicks, pull-to-refresh,
 * load-more and adapter rows, so `this` is passed everywhere a listener is needed.
 */
class BusinessInfoActivity : BaseActivity(), BusinessDetailContract.View,
    View.OnClickListener, ServicesAdapter.OnServicesItemClickListeners,
    ProductsAdapter.OnProductItemClickListeners, SwipeRefreshLayout.OnRefreshListener,
    OnMoreListener, SportsMainCategoryAdapter.OnSportsItemClickListeners {

    /**
     * Filled by the inject call in initView and then handed to the presenter; lateinit, so any
     * read before injection throws.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var businessDetailPresenter: BusinessDetailContract.Presenter

    /**
     * One adapter per category, but only the one matching businessProfileType is ever created.
     * Each stays null until a first page or an empty view creates it.
     */
    private var serviceAdapter: ServicesAdapter? = null;
    private var sportsAdapter: SportsMainCategoryAdapter? = null;
    private var productsAdapter: ProductsAdapter? = null;
    private var menuAdapter: QrMainMenuAdapter? = null;

    /**
     * Null until a successful detail response; while it is null, apiCall and setMenuType match no
     * branch and do nothing.
     */
    private var businessDetail: BusinessDetail.Result? = null;

    /**
     * Read from the intent extra "id", falling back to 0 when the extra is absent.
     */
    private var userId: Int = 0;
    /**
     * Offset of the most recent list request; 0 means the next successful page replaces the list
     * instead of extending it.
     */
    private var offsetCount = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        // setContentView must come first, because these helpers and every later callback find
        // their views by id in this layout.
        setClicks();
        setLayoutManager();
        initView();
    }

    private fun setClicks() {
        findViewById<LinearLayout>(R.id.first_layout).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.second_layout).setOnClickListener(this);
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this);
    }

    private fun setLayoutManager() {
        findViewById<SuperRecyclerView>(R.id.data_recycle).setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById<SuperRecyclerView>(R.id.data_recycle).setRefreshListener(this);
        findViewById<SuperRecyclerView>(R.id.data_recycle).setRefreshingColorResources(
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary,
            R.color.colorPrimary
        );
        // Registers onMoreAsked for paging with 1 as the library's item threshold. stopMore later
        // replaces this listener with null.
        findViewById<SuperRecyclerView>(R.id.data_recycle).setupMoreListener(this, 1);
    }

    private fun initView() {
        userId = intent.getIntExtra("id", 0);
        // Injection must run before the next two lines, since both read lateinit fields that it
        // fills.
        EverIdApp.appInstance.appComponent.inject(this);
        businessDetailPresenter.attachView(this);
        businessDetailPresenter.attachApiInterface(retrofit);
        businessDetailPresenter.getBusinessInfo(userId);
    }

    /**
     * Flips between the two panes based on whether view_second is visible right now. Both tab
     * layouts call this method, so tapping the tab that is already active also switches panes.
     */
    private fun viewVisibilityValidation() {
        if (findViewById<View>(R.id.view_second).visibility == View.VISIBLE) {
            findViewById<View>(R.id.view_second).visibility = View.GONE;
            findViewById<View>(R.id.view_first).visibility = View.VISIBLE;
            findViewById<RelativeLayout>(R.id.about_layout).visibility = View.VISIBLE;
            findViewById<LinearLayout>(R.id.data_layout).visibility = View.GONE;
            findViewById<TextView>(R.id.txt_data).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.trans_white
                )
            );
            findViewById<TextView>(R.id.txt_timings).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            );
            // Builds a new timings adapter from businessDetail each time the about pane is
            // reopened.
            setTimingsData()
        } else {
            findViewById<View>(R.id.view_second).visibility = View.VISIBLE;
            findViewById<View>(R.id.view_first).visibility = View.GONE;
            findViewById<RelativeLayout>(R.id.about_layout).visibility = View.GONE;
            findViewById<LinearLayout>(R.id.data_layout).visibility = View.VISIBLE;
            findViewById<TextView>(R.id.txt_timings).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.trans_white
                )
            );
            findViewById<TextView>(R.id.txt_data).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            );
            // Opening the list pane always restarts paging at offset 0, replacing whatever was
            // loaded before, with the more listener that stopMore may have removed.
            findViewById<SuperRecyclerView>(R.id.data_recycle).setupMoreListener(this, 1);
            apiCall(0);
        }
    }

    /**
     * Runs the normal back handling before returning the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    override fun onBackPressed() {
        super.onBackPressed();
    }

    override fun onDetailSuccessful(response: BusinessDetail) {
        // success must be non-null; `!!` throws otherwise. A successful response with a null
        // result leaves the screen unchanged.
        if (response.success!!) {
            response.result?.let { setView(it) };
        } else {
            findViewById<SuperRecyclerView>(R.id.data_recycle).visibility = View.GONE;
            findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE;
            findViewById<TextView>(R.id.txt_no_data).text = response.message;
        }
    }

    private fun setView(response: BusinessDetail.Result) {
        // Stored before setMenuType and setTimingsData, because both read this field and not the
        // parameter.
        businessDetail = response;
        // The logo file name from the response is appended to a fixed base path and loaded into
        // the aspect-ratio image view.
        Glide
            .with(this)
            .load(
                "https://cards.example/app/uploads/original/"
                        + response.businessProfileLogo
            )
            .into(findViewById<AspectImageView>(R.id.business_logo));
        findViewById<TextView>(R.id.txt_address).text = response.businessProfileAddress;
        findViewById<TextView>(R.id.txt_number).text = response.userMobile;
        findViewById<TextView>(R.id.txt_website).text = response.businessProfileWebsite;
        setMenuType();
        setTimingsData();
    }

    private fun setTimingsData() {
        // A null or empty timings list hides the recycler instead of showing an empty one.
        if (businessDetail?.time != null && businessDetail?.time!!.size > 0) {
            findViewById<RecyclerView>(R.id.timings_recycle).layoutManager =
                LinearLayoutManager(this);
            val adapter = BusinessTimingsAdapter(this);
            findViewById<RecyclerView>(R.id.timings_recycle).adapter = adapter;
            // The list must really be an ArrayList at runtime, or this cast throws a
            // ClassCastException.
            adapter.addItemsList(businessDetail?.time as ArrayList<UserData.Result.Time>)
            findViewById<RecyclerView>(R.id.timings_recycle).visibility = View.VISIBLE;
        } else findViewById<RecyclerView>(R.id.timings_recycle).visibility = View.GONE
    }

    /**
     * Labels the list tab after the business type; an unmatched type keeps the label from the
     * layout.
     */
    private fun setMenuType() {
        if (businessDetail?.businessProfileType == CATEGORY_TYPE.hospitality_business.name) {
            findViewById<TextView>(R.id.txt_data).text = getString(R.string.menu);
        } else if (businessDetail?.businessProfileType == CATEGORY_TYPE.provide_service.name) {
            findViewById<TextView>(R.id.txt_data).text = getString(R.string.services);
        } else if (businessDetail?.businessProfileType == CATEGORY_TYPE.sell_product.name) {
            findViewById<TextView>(R.id.txt_data).text = getString(R.string.products);
        } else if (businessDetail?.businessProfileType == CATEGORY_TYPE.sport.name) {
            findViewById<TextView>(R.id.txt_data).text = getString(R.string.sports);
        }
    }

    /**
     * error is a string resource id, turned into text with getString.
     */
    override fun onDetailFailed(error: Int) {
        findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE;
        findViewById<TextView>(R.id.txt_no_data).text = getString(error);
    }

    override fun showOnScreenProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE;
    }

    override fun hideOnScreenProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.GONE;
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.app.everid.R.id.img_back ->
                finish();
            com.app.everid.R.id.first_layout ->
                viewVisibilityValidation();
            com.app.everid.R.id.second_layout ->
                viewVisibilityValidation();
        }
    }

    /**
     * Puts a new adapter of the current type on the recycler, so earlier rows are replaced, then
     * writes the message and an optional image into the recycler's own empty view.
     */
    private fun setEmptyView(errorMessage: String, emptyDrawable: Int?) {
        when {
            businessDetail?.businessProfileType == CATEGORY_TYPE.hospitality_business.name -> initMenuAdapter()
            businessDetail?.businessProfileType == CATEGORY_TYPE.provide_service.name -> initServiceAdapter()
            businessDetail?.businessProfileType == CATEGORY_TYPE.sell_product.name -> initProductAdapter()
            businessDetail?.businessProfileType == CATEGORY_TYPE.sport.name -> initSportsAdapter()
        }
        // A null drawable keeps whatever image the empty view already has.
        if (emptyDrawable != null) {
            (findViewById<SuperRecyclerView>(R.id.data_recycle).emptyView.findViewById(R.id.no_data_image) as ImageView).setImageResource(
                emptyDrawable
            );
        }
        (findViewById<SuperRecyclerView>(R.id.data_recycle).emptyView.findViewById(com.app.everid.R.id.txt_no_data) as TextView).text =
            errorMessage;
    }

    //----------------------Main Menu list ----------------
    private fun initMenuAdapter() {
        menuAdapter = QrMainMenuAdapter(this)
        findViewById<SuperRecyclerView>(R.id.data_recycle).adapter = menuAdapter
    }

    //----------------------product title list ----------------
    private fun initProductAdapter() {
        productsAdapter = ProductsAdapter(this, this, true)
        findViewById<SuperRecyclerView>(R.id.data_recycle).adapter = productsAdapter
    }

    //----------------------service title list ----------------
    private fun initServiceAdapter() {
        serviceAdapter = ServicesAdapter(this, this, true)
        findViewById<SuperRecyclerView>(R.id.data_recycle).adapter = serviceAdapter
    }

    //----------------------sport list ----------------
    private fun initSportsAdapter() {
        sportsAdapter = SportsMainCategoryAdapter(this, this, true)
        findViewById<SuperRecyclerView>(R.id.data_recycle).adapter = sportsAdapter
    }

    /**
     * Turns paging back on (stopMore may have removed it) and reloads from offset 0, which makes
     * the success callback rebuild the adapter.
     */
    override fun onRefresh() {
        findViewById<SuperRecyclerView>(R.id.data_recycle).setupMoreListener(this, 1);
        offsetCount = 0;
        apiCall(offsetCount);
    }

    /**
     * Offset 0 starts a new adapter and any other offset appends to it; result must be non-null
     * when success is true. For example, a page at offset 10 that reports no success keeps the 10
     * rows and only ends paging, while the same answer at offset 0 shows the empty view.
     */
    override fun onGetProductSuccessful(response: ProductsBean) {
        if (response.success!!) {
            if (offsetCount == 0) {
                initProductAdapter();
            }
            if (productsAdapter != null) productsAdapter?.addItemsList(response.result!!)
        } else {
            if (offsetCount == 0)
                setEmptyView(response.message.toString(), R.drawable.ic_ever_id)
            stopMore();
        }
    }

    /**
     * Shows the empty view at any offset, replacing rows already loaded, and leaves the more
     * listener installed.
     */
    override fun onGetProductFailed(error: Int) {
        setEmptyView(getString(error), R.drawable.ic_ever_id)
    }

    /**
     * Follows the same offset rule as onGetProductSuccessful.
     */
    override fun onGetServiceSuccessful(response: ServicesBean) {
        if (response.success!!) {
            if (offsetCount == 0) {
                initServiceAdapter();
            }
            if (serviceAdapter != null) serviceAdapter?.addItemsList(response.result!!)
        } else {
            if (offsetCount == 0)
                setEmptyView(response.message.toString(), R.drawable.ic_ever_id)
            stopMore();
        }
    }

    override fun onGetServiceFailed(error: Int) {
        // Same empty-view handling as onGetProductFailed.
        setEmptyView(getString(error), R.drawable.ic_ever_id)
    }

    /**
     * Same offset rule; the safe call skips the append if no menu adapter exists yet.
     */
    override fun onGetMenuListSuccessful(response: MainMenuBean) {
        if (response.success!!) {
            if (offsetCount == 0) {
                initMenuAdapter();
            }
            menuAdapter?.addItemsList(response.result!!);
        } else {
            if (offsetCount == 0)
                setEmptyView(response.message.toString(), R.drawable.ic_ever_id)
            stopMore();
        }
    }

    override fun onGetMenuListFailed(error: Int) {
        setEmptyView(getString(error), R.drawable.ic_ever_id)
    }

    /**
     * Same offset rule as the other list callbacks.
     */
    override fun onGetSportSuccessful(response: SportsBean) {
        if (response.success!!) {
            if (offsetCount == 0) {
                initSportsAdapter();
            }
            if (sportsAdapter != null) sportsAdapter?.addItemsList(response.result!!)
        } else {
            if (offsetCount == 0)
                setEmptyView(response.message.toString(), R.drawable.ic_ever_id)
            stopMore();
        }
    }

    override fun onGetSportFailed(error: Int) {
        setEmptyView(getString(error), R.drawable.ic_ever_id)
    }

    /**
     * The parameter shadows the field. It is stored first so that the callbacks for this request
     * see its offset. userId must be non-null for a matching type, or `!!` throws; an unknown type
     * sends no request.
     */
    private fun apiCall(offsetCount: Int) {
        this.offsetCount = offsetCount;
        when {
            businessDetail?.businessProfileType == CATEGORY_TYPE.hospitality_business.name ->
                businessDetailPresenter.getMenuList(businessDetail?.userId!!, offsetCount)
            businessDetail?.businessProfileType == CATEGORY_TYPE.provide_service.name ->
                businessDetailPresenter.getServiceTitleList(
                    businessDetail?.userId!!,
                    offsetCount
                )
            businessDetail?.businessProfileType == CATEGORY_TYPE.sell_product.name ->
                businessDetailPresenter.getProductTitleList(
                    businessDetail?.userId!!,
                    offsetCount
                )
            businessDetail?.businessProfileType == CATEGORY_TYPE.sport.name ->
                businessDetailPresenter.getSportsList(businessDetail?.userId!!, offsetCount)
        }
    }

    /**
     * The offset is the number of items already in the list, not a page number. With 20 rows
     * loaded, the next request starts at 20.
     */
    override fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
        apiCall(overallItemsCount);
    }

    /**
     * Hides the loading-more spinner and removes the more listener, so scrolling asks for no
     * further pages.
     */
    private fun stopMore() {
        findViewById<SuperRecyclerView>(R.id.data_recycle).hideMoreProgress();
        findViewById<SuperRecyclerView>(R.id.data_recycle).setupMoreListener(null, 0);
    }

    /**
     * Rows on this screen still report edit and delete taps here, but every such handler is empty,
     * so those taps have no effect.
     */
    override fun onDeleteClickListeners(item: ProductsBean.Result, adapterPosition: Int) {}

    override fun onDeleteClickListeners(item: ServicesBean.Result, adapterPosition: Int) {}

    override fun onDeleteClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int) {}

    override fun onEditClickListeners(item: ProductsBean.Result, adapterPosition: Int) {}

    override fun onEditClickListeners(item: ServicesBean.Result, adapterPosition: Int) {}

    override fun onEditClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int) {}
}
