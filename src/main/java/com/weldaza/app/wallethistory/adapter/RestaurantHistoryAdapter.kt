/*
 * Feeds a RecyclerView with business cards from itemList, followed by one loading row while
 * isLoading is set. Paging, the loading row and removal follow the same calls and order as the
 * personal list: addItemsList, then addLoadingData and removeLoadingData around each fetch, then
 * removeItem with the position from onDeleteItem. A tap on a row starts BusinessInfoActivity
 * directly. The info icon, links and the long press go to the listener.
 */
package com.weldaza.app.wallethistory.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.businessinfo.BusinessInfoActivity
import com.weldaza.app.joinuser.adapter.JoinUsersAdapter
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.TextUtils

/**
 * The business cards of the wallet, a page at a time, with a loading row at the end while the
 * next page is fetched. A tap opens the business profile, a long press deletes the card.
 */
class RestaurantHistoryAdapter(private val context: Context, private val onItemClickListeners: OnBusinessItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HistoryLinksAdapter.OnLinkItemClickListeners {

    /**
     * All loaded business cards in display order, indexed by adapter position.
     */
    var itemList: ArrayList<UserData.Result> = ArrayList()
    private var isLoading = false
    /**
     * The view types differ only in that the loading row is 2 and a card row is 0.
     */
    val ITEM_BUSINESS = 0
    val ITEM_LOADING = 2

    override fun getItemViewType(position: Int): Int {
        // Index itemList.size is only present while isLoading is set, so it is the loading row.
        return if (position == itemList.size) ITEM_LOADING else ITEM_BUSINESS
    }

    override fun getItemCount(): Int {
        // With 5 cards and a page loading there are 6 rows.
        return itemList.size + if (isLoading) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_LOADING) {
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false)
            ) {}
        } else {
            // Card rows reuse JoinUsersAdapter's business holder.
            JoinUsersAdapter.BusinessViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_restaurant_history_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (holder !is JoinUsersAdapter.BusinessViewHolder) {
            return
        }
        val result = itemList[position]
        // The type is passed on as text, and TextUtils turns it into the label shown.
        holder.txtBusinessType.text = TextUtils.getBusinessTypeString(result.businessProfileType.toString())
        holder.txtBusinessName.text = result.businessProfileBusinessName

        // The placeholder shows while the logo loads.
        Glide.with(context)
            .load("https://cards.example/app/uploads/original/" + result.businessProfileLogo)
            .apply(RequestOptions().placeholder(R.drawable.ic_user))
            .into(holder.businessImage)

        // Only an explicit 0 hides the badge
        if (result.userIsVerify == null || result.userIsVerify != 0) {
            holder.imageVerify.visibility = View.VISIBLE
        } else {
            holder.imageVerify.visibility = View.GONE
        }

        // Holders are recycled, so the links of the previous row are always replaced
        holder.linksRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new links adapter per bind replaces the links of the recycled row; this adapter
        // forwards their taps.
        val linksAdapter = HistoryLinksAdapter(context, this)
        holder.linksRecycle.adapter = linksAdapter
        linksAdapter.addItemsList(ListUtils.getBusinessProfilePrivacyList(result))

        holder.itemView.setOnClickListener {
            // The extra "id" carries userProfileRefUserId, and each tap starts a new
            // BusinessInfoActivity.
            context.startActivity(Intent(context, BusinessInfoActivity::class.java).putExtra("id", result.userProfileRefUserId))
        }
        // Returning true consumes the long press, so the click listener above does not also run.
        holder.itemView.setOnLongClickListener {
            // The position is read at the long press, so deletions made earlier do not leave it
            // stale.
            onItemClickListeners.onDeleteItem(result, holder.absoluteAdapterPosition)
            true
        }
        holder.infoImage.setOnClickListener {
            onItemClickListeners.onInfoClick(result)
        }
    }

    /**
     * Appends a page to the rows already shown.
     */
    fun addItemsList(list: ArrayList<UserData.Result>) {
        // Rebinds every row after appending.
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoadingData() {
        // The guard keeps a second loading row from being added.
        if (!isLoading) {
            isLoading = true
            // The loading row is inserted just after the last card.
            notifyItemInserted(itemList.size)
        }
    }

    fun removeLoadingData() {
        // Removes the row at itemList.size, where the loading row sits.
        if (isLoading) {
            isLoading = false
            notifyItemRemoved(itemList.size)
        }
    }

    fun removeItem(adapterPosition: Int) {
        // The position must point at a card row, not at the loading row.
        itemList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }

    /**
     * Passes link taps on to the screen's listener.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        onItemClickListeners.onLinkClick(privacyBean)
    }

    /**
     * Implemented by the screen; it gets the info tap, link taps and the delete long press with
     * its position.
     */
    interface OnBusinessItemClickListeners {
        fun onInfoClick(userData: UserData.Result)
        fun onLinkClick(privacyBean: PrivacyBean)
        fun onDeleteItem(userData: UserData.Result, adapterPosition: Int)
    }
}
