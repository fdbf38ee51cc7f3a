/*
 * Shows a mixed list of user and business records in a RecyclerView, picking one of two row
 * layouts for each record by its user type. Records are appended through addItemsList, and each
 * bind fills the row, loads the profile image or logo with Glide and, when the record has privacy
 * entries, attaches a new horizontal HistoryLinksAdapter. Info, share and link clicks go to the
 * OnItemClickListeners passed in, while image taps and business rows start activities directly.
 * The adapter is the link listener of every inner links adapter and forwards each link click to
 * that same outer listener.
 */
package com.weldaza.app.calendar.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.businessinfo.BusinessInfoActivity
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.TextUtils
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.wallethistory.adapter.HistoryLinksAdapter
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Implements HistoryLinksAdapter.OnLinkItemClickListeners so that each nested links list can
 * report its clicks back through this adapter.
 */
class CalendarHistoryAdapter(private val context: Context, private val onItemClickListeners: OnItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HistoryLinksAdapter.OnLinkItemClickListeners {

    /**
     * Backing list for every position; it only grows through addItemsList, and positions index
     * straight into it.
     */
    var itemList: ArrayList<UserData.Result> = ArrayList()
    val ITEM_USER = 1
    var ITEM_BUSINESS = 0


    /**
     * Only the exact string "User" gives ITEM_USER (1); "Business", any other text or a null
     * userType gives ITEM_BUSINESS (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].userType == "User") {
            ITEM_USER
        } else {
            ITEM_BUSINESS
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A view type of 0 inflates the business row, and every other value inflates the user row,
        // so the two layouts match the holder types checked in onBindViewHolder.
        return if (viewType == ITEM_BUSINESS) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_restaurant_history_item, parent, false)
            BusinessViewHolder(view)

        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_user_history_item, parent, false)
            ItemViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders are recycled, so every view below is set on both branches of each check; setting
        // only one branch would leave the previous record's state showing.
        val result = itemList[position]
        if (holder is ItemViewHolder) {
            Glide.with(context)
                .load("https://images.example/app/uploads/original/" + (result.userProfileImage))
                .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
                .into(holder.imageUser)

            holder.txtName.text = result.userProfileName

            // The badge is hidden only for the value 0: 1, 2 or null all show it.
            if (result.userIsVerify == null || result.userIsVerify != 0) {
                holder.imageVerify.visibility = View.VISIBLE
            } else {
                holder.imageVerify.visibility = View.GONE
            }
            // The !! needs a non-null bio; the same holds for the business name and job title
            // below, while empty values only hide their text views.
            if (!ValidationUtils.isEmptyFiled(result.userProfileBio!!)) {
                holder.txtBio.visibility = View.VISIBLE
                holder.txtBio.text = result.userProfileBio
            } else {
                holder.txtBio.visibility = View.GONE
            }
            if (!ValidationUtils.isEmptyFiled(result.user_profile_business_name!!)) {
                holder.txtBusinessName.visibility = View.VISIBLE
                holder.txtBusinessName.text = result.user_profile_business_name
            } else {
                holder.txtBusinessName.visibility = View.GONE
            }

            if (!ValidationUtils.isEmptyFiled(result.user_profile_job_title!!)) {
                holder.txtJobTitle.visibility = View.VISIBLE
                holder.txtJobTitle.text = result.user_profile_job_title
            } else {
                holder.txtJobTitle.visibility = View.GONE
            }

            // Each listener captures the result of this bind, and a later bind replaces it, so a
            // tap always acts on the record now shown.
            holder.imageUser.setOnClickListener {
                context.startActivity(
                    Intent(context, FullScreenImageActivity::class.java)
                        .putExtra("image", "https://images.example/app/uploads/original/" + (result.userProfileImage))
                )
            }


            // The links row gets a layout manager and adapter only when the privacy list has
            // entries. The list is built twice, once for the size check and once to fill the
            // adapter. Without entries, a recycled row drops the links of the user it showed.
            if (ListUtils.getUserPrivacyList(result).size > 0) {
                holder.linksRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Every bind of a row with links creates a new inner adapter and layout manager
                // rather than reusing the previous ones.
                val linksAdapter = HistoryLinksAdapter(context, this)
                holder.linksRecycle.adapter = linksAdapter

                linksAdapter.addItemsList(ListUtils.getUserPrivacyList(result))

            } else {
                holder.linksRecycle.adapter = null
            }

            // Info and share clicks hand the whole record to the outer listener.
            holder.infoImage.setOnClickListener {
                onItemClickListeners.onInfoClick(result)
            }
            holder.imageShare.setOnClickListener {
                onItemClickListeners.onShareClick(result)
            }

        } else if (holder is BusinessViewHolder) {
            // The !! needs a non-null businessProfileType, which TextUtils turns into the
            // displayed label.
            holder.txtBusinessType.text = TextUtils.getBusinessTypeString(result.businessProfileType!!)
            holder.txtBusinessName.text = result.businessProfileBusinessName

            Glide.with(context)
                .load("https://images.example/app/uploads/original/" + (result.businessProfileLogo))
                .apply(RequestOptions().placeholder(R.drawable.ic_user))
                .into(holder.businessImage)

            // Same rule as the user badge: only 0 hides it.
            if (result.userIsVerify == null || result.userIsVerify != 0) {
                holder.imageVerify.visibility = View.VISIBLE
            } else {
                holder.imageVerify.visibility = View.GONE
            }

            // Same pattern as the user links row, built from the business privacy list, with the
            // list built twice and the adapter cleared when it is empty.
            if (ListUtils.getBusinessProfilePrivacyList(result).size > 0) {
                holder.linksRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val linksAdapter = HistoryLinksAdapter(context, this)
                holder.linksRecycle.adapter = linksAdapter

                linksAdapter.addItemsList(ListUtils.getBusinessProfilePrivacyList(result))
            } else {
                holder.linksRecycle.adapter = null
            }

            // Tapping anywhere on a business row opens the business details screen, passing the
            // referenced user id under the "id" key.
            holder.itemView.setOnClickListener {
                context.startActivity(Intent(context,BusinessInfoActivity::class.java).putExtra("id",result.userProfileRefUserId))
            }

            holder.infoImage.setOnClickListener {
                onItemClickListeners.onInfoClick(result)
            }

        }


    }

    /**
     * Appends without clearing or removing duplicates: 10 items plus a list of 5 gives 15 rows,
     * with the first 10 unchanged. notifyDataSetChanged then rebinds all rows.
     */
    fun addItemsList(list: ArrayList<UserData.Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Called by the nested links adapters and forwarded unchanged to the outer listener.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        onItemClickListeners.onLinkClick(privacyBean)
    }


    /**
     * Looks up the user row's views once per holder, so binds reuse these references.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val infoImage: ImageView = itemView.findViewById(R.id.img_info)
        val linksRecycle: RecyclerView = itemView.findViewById(R.id.links_recycle)
        val imageUser: CircleImageView = itemView.findViewById(R.id.img_user)
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val txtBio: TextView = itemView.findViewById(R.id.txt_bio)
        val imageShare: ImageView = itemView.findViewById(R.id.img_share)
        val imageVerify: ImageView = itemView.findViewById(R.id.img_verify)
        val txtBusinessName: TextView = itemView.findViewById(R.id.txt_user_business_name)
        val txtJobTitle: TextView = itemView.findViewById(R.id.txt_job_title)

    }

    /**
     * Business row views; img_verify has the same id as in the user row, but each holder looks it
     * up in its own inflated layout.
     */
    class BusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val infoImage: ImageView = itemView.findViewById(R.id.img_business_info)
        val linksRecycle: RecyclerView = itemView.findViewById(R.id.business_links_recycle)
        val businessImage: ImageView = itemView.findViewById(R.id.business_image)
        val txtBusinessName: TextView = itemView.findViewById(R.id.txt_business_name)
        val txtBusinessType: TextView = itemView.findViewById(R.id.txt_business_type)
        val imageVerify: ImageView = itemView.findViewById(R.id.img_verify)
    }

    /**
     * Callbacks the host supplies; the adapter passes each one the record or privacy entry that
     * was tapped.
     */
    interface OnItemClickListeners {
        fun onInfoClick(userData: UserData.Result)
        fun onShareClick(userData: UserData.Result)
        fun onLinkClick(privacyBean: PrivacyBean)
        fun onNumberClick(userMobile: String?)
    }
}
