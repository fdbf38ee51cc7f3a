/*
 * Shows a mixed list of people and businesses in a RecyclerView, choosing a row layout for each
 * entry from its userType. onBindViewHolder fills each row from one Result: it loads images with
 * Glide, shows or hides optional views, and builds a nested horizontal HistoryLinksAdapter for the
 * entry's privacy links. Link taps come back through onLinkClick and go on to the
 * OnItemClickListeners given by the owner, as do delete, wallet, info and share taps. itemList is
 * the only data, and addItemsList, updateUserAddedTag and removeItem change it and then notify the
 * RecyclerView so rows rebind.
 */
package com.weldaza.app.joinuser.adapter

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
import com.weldaza.app.server.UserData.Result
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.TextUtils
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.wallethistory.adapter.HistoryLinksAdapter

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter itself is the listener for every nested link list, so link taps from any row reach
 * onItemClickListeners through onLinkClick.
 */
class JoinUsersAdapter(
    private val context: Context,
    private val onItemClickListeners: OnItemClickListeners,
    val isDelete:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HistoryLinksAdapter.OnLinkItemClickListeners {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder compares only against
     * ITEM_BUSINESS, so any type other than 0 builds a user row.
     */
    var ITEM_BUSINESS = 0
        private set
    val ITEM_USER = 1
    /**
     * Backing list. A row's position is its index here, so the adapter positions passed to
     * updateUserAddedTag or removeItem rely on this list matching what is shown.
     */
    var itemList = ArrayList<Result>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_BUSINESS) {
            var view: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_restaurant_history_item, parent, false)
            return BusinessViewHolder(view)
        } else {
            var view: View =
                LayoutInflater.from(context).inflate(R.layout.layout_user_history_item, parent, false)
            return ItemViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact, case-sensitive "User" match gives a user row. For example "Business" or
        // "user" both give ITEM_BUSINESS.
        return if (itemList[position].userType.equals("User")) ITEM_USER else ITEM_BUSINESS
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userData = itemList[position]

        if (holder is ItemViewHolder) {

            // The info icon is hidden on every user row, though its click handler is still set
            // further down.
            holder.infoImage.visibility = View.GONE

            Glide.with(context)
                .load("https://cards.example/files/uploads/original/" + userData.userProfileImage)
                .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
                .into(holder.imageUser)

            holder.txtName.text = userData.userProfileName

            // isDelete is fixed for the whole adapter, so either every user row shows the delete
            // icon or none does.
            if (isDelete){
                holder.imgDelete.visibility=View.VISIBLE
            }else{
                holder.imgDelete.visibility=View.GONE
            }

            // The badge shows unless userIsVerify is exactly 0. Null or 1 shows it, and 0 hides
            // it.
            if (userData.userIsVerify==null || userData.userIsVerify!=0)
            holder.imageVerify.visibility = View.VISIBLE
            else
                holder.imageVerify.visibility = View.GONE


            // Each optional text is either set or hidden on every bind, so a recycled row never
            // keeps a previous user's text. The field must be non-null, because the !! assertion
            // throws otherwise.
            if (!ValidationUtils.isEmptyFiled(userData.userProfileBio!!)) {
                holder.txtBio.visibility = View.VISIBLE
                holder.txtBio.text = userData.userProfileBio
            } else
                holder.txtBio.visibility = View.GONE

            if (!ValidationUtils.isEmptyFiled(userData.user_profile_business_name!!)) {
                holder.txtBusinessName.visibility = View.VISIBLE
                holder.txtBusinessName.text = (userData.user_profile_business_name)
            } else
                holder.txtBusinessName.visibility = View.GONE


            if (!ValidationUtils.isEmptyFiled(userData.user_profile_job_title!!)) {
                holder.txtJobTitle.visibility = View.VISIBLE
                holder.txtJobTitle.text = (userData.user_profile_job_title)
            } else
                holder.txtJobTitle.visibility = View.GONE

            // The position is read at tap time, not at bind time, so it stays correct after
            // earlier rows are removed through removeItem.
            holder.imgDelete.setOnClickListener {
                onItemClickListeners.onDeleteClick(userData,holder.absoluteAdapterPosition)
            }

            // Opens the same image address that Glide loads above, passed as the "image" extra.
            holder.imageUser.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        FullScreenImageActivity::class.java
                    ).putExtra("image", "https://cards.example/files/uploads/original/" + userData.userProfileImage)
                )
            }

            // The wallet button is shown only for users not yet added
            if (userData.isAdded!=null && userData.isAdded==0){
                holder.imgWallet.visibility=View.VISIBLE
            }else{
                holder.imgWallet.visibility=View.GONE
            }
            holder.imgWallet.setOnClickListener {
                onItemClickListeners.onWalletClick(userData,holder.adapterPosition)
            }

            // A new HistoryLinksAdapter is built on every bind, with this adapter as its listener.
            // The privacy list is computed twice: once for the size check and once to fill the
            // adapter.
            if (ListUtils.getUserPrivacyList(userData)!!.size > 0) {
                holder.linksRecycle.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                var linkadapter = HistoryLinksAdapter(context, this)
                holder.linksRecycle.adapter = linkadapter
                linkadapter.addItemsList(ListUtils.getUserPrivacyList(userData))
            } else {
                // A recycled row drops the links of the user it showed before.
                holder.linksRecycle.adapter = null
            }

            holder.infoImage.setOnClickListener {
                onItemClickListeners.onInfoClick(userData)
            }

            holder.imageShare.setOnClickListener {
                onItemClickListeners.onShareClick(userData)
            }


        } else if (holder is BusinessViewHolder) {

            holder.infoImage.visibility = View.GONE

            // businessProfileType must be non-null here, and its display text comes from
            // TextUtils.
            holder.txtBusinessType.text=(TextUtils.getBusinessTypeString(userData.businessProfileType!!))
            holder.txtBusinessName.text = (userData.businessProfileBusinessName)

            if (userData.userIsVerify==null || userData.userIsVerify!=0)
                holder.imageVerify.visibility = View.VISIBLE
            else
                holder.imageVerify.visibility = View.GONE

            // Business rows load the logo, with a different placeholder from the one used for user
            // photos.
            Glide.with(context)
                .load("https://cards.example/files/uploads/original/" + userData.businessProfileLogo)
                .apply(RequestOptions().placeholder(R.drawable.ic_user))
                .into(holder.businessImage)


            if (ListUtils.getBusinessProfilePrivacyList(userData)!!.size > 0) {
                holder.linksRecycle.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                var linkadapter = HistoryLinksAdapter(context, this)
                holder.linksRecycle.adapter = linkadapter
                linkadapter.addItemsList(ListUtils.getBusinessProfilePrivacyList(userData))
            } else {
                holder.linksRecycle.adapter = null
            }

            // Tapping anywhere on a business row opens BusinessInfoActivity, keyed by
            // userProfileRefUserId under the "id" extra.
            holder.itemView.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        BusinessInfoActivity::class.java
                    ).putExtra("id",userData.userProfileRefUserId)
                )
            }

            holder.infoImage.setOnClickListener {
                onItemClickListeners.onInfoClick(userData)
            }


        }
    }


    /**
     * Views are looked up once, when the holder is created, and onBindViewHolder only reuses these
     * references.
     */
    class BusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val infoImage: ImageView = itemView.findViewById(R.id.img_business_info)
        val linksRecycle: RecyclerView = itemView.findViewById(R.id.business_links_recycle)
        val businessImage: ImageView = itemView.findViewById(R.id.business_image)
        val txtBusinessName: TextView = itemView.findViewById(R.id.txt_business_name)
        val txtBusinessType: TextView = itemView.findViewById(R.id.txt_business_type)
        val imageVerify: ImageView = itemView.findViewById(com.app.everid.R.id.img_verify)

    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val infoImage: ImageView = itemView.findViewById(R.id.img_info)
        val linksRecycle: RecyclerView = itemView.findViewById(R.id.links_recycle)
        val imageUser: CircleImageView = itemView.findViewById(R.id.img_user)
        val imageShare: ImageView = itemView.findViewById(R.id.img_share)
        val imageVerify: ImageView = itemView.findViewById(com.app.everid.R.id.img_verify)
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val txtBio: TextView = itemView.findViewById(R.id.txt_bio)
        val txtBusinessName: TextView = itemView.findViewById(R.id.txt_user_business_name)
        val txtJobTitle: TextView = itemView.findViewById(R.id.txt_job_title)
        val imgDelete: ImageView = itemView.findViewById(R.id.img_delete)
        val imgWallet: ImageView = itemView.findViewById(R.id.img_wallet)
    }


    /**
     * Callbacks the owner implements. This adapter calls the info, share, delete and wallet
     * callbacks directly, and onLinkClick for taps forwarded from the nested link lists.
     */
    interface OnItemClickListeners {
        fun onInfoClick(userData: Result)
        fun onShareClick(userData: Result)
        fun onLinkClick(privacyBean: PrivacyBean)
        fun onNumberClick(userMobile: String?)
        fun onDeleteClick(userData: Result,adapterPosition:Int)
        fun onWalletClick(userData: Result,adapterPosition:Int)
    }

    /**
     * Appends rather than replaces, so calling this twice with the same list shows each entry
     * twice. Every row is then redrawn.
     */
    fun addItemsList(list: ArrayList<Result>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateUserAddedTag(adapterPosition:Int) {
        // Walks the list counting positions. An adapterPosition of -1, or one at or past the end,
        // matches nothing, so no item changes and nothing is notified. A match sets isAdded to 1,
        // and the rebind that follows hides the wallet icon.
        var pos=0
        for (user in itemList){
            if (adapterPosition==pos) {
                user.isAdded = 1
                notifyItemChanged(adapterPosition)
                break
            }
            pos++
        }
    }

    /**
     * Passes taps from any nested link list to the owner unchanged.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        onItemClickListeners.onLinkClick(privacyBean)
    }

    fun removeItem(adapterPosition: Int) {
        // The index must lie within itemList, or removeAt throws. notifyItemRemoved lets later
        // rows shift up with an animation instead of a full redraw.
        itemList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }


}
