/*
 * Feeds a RecyclerView with personal cards held in itemList, plus one loading row after them while
 * isLoading is set. Callers append pages with addItemsList and bracket each fetch with
 * addLoadingData and removeLoadingData. They delete rows with removeItem, using the position that
 * onDeleteItem reported. Each bound row gets its own HistoryLinksAdapter. Link taps come back
 * through onLinkClick and go out to the same listener as the row's icon taps.
 */
package com.weldaza.app.wallethistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.joinuser.adapter.JoinUsersAdapter
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.ValidationUtils

/**
 * The personal cards of the wallet, a page at a time, with a loading row at the end while the
 * next page is fetched. The row icons are info, share, save to contact (the wallet icon) and
 * delete.
 */
class PersonalHistoryAdapter(private val context: Context, private val onItemClickListeners: OnItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HistoryLinksAdapter.OnLinkItemClickListeners {

    /**
     * All loaded cards in display order; adapter positions below its size index straight into it.
     */
    var itemList: ArrayList<UserData.Result> = ArrayList()
    /**
     * Adds the loading row when true; only addLoadingData and removeLoadingData change it.
     */
    private var isLoading = false
    val ITEM_USER = 1
    val ITEM_LOADING = 2

    override fun getItemViewType(position: Int): Int {
        // Index itemList.size exists only while isLoading is set, so that index is always the
        // loading row.
        return if (position == itemList.size) ITEM_LOADING else ITEM_USER
    }

    override fun getItemCount(): Int {
        // With 10 cards and a page loading there are 11 rows, and the last is the spinner.
        return itemList.size + if (isLoading) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_LOADING) {
            // The loading row has nothing to bind, so it gets an empty holder.
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false)
            ) {}
        } else {
            // Card rows reuse the holder class of JoinUsersAdapter, which holds the views used
            // below.
            JoinUsersAdapter.ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_user_history_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row is left as inflated.
        if (holder !is JoinUsersAdapter.ItemViewHolder) {
            return
        }
        val result = itemList[position]
        // The placeholder shows while the profile image loads.
        Glide.with(context)
            .load("https://cards.example/app/uploads/original/" + result.userProfileImage)
            .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
            .into(holder.imageUser)

        holder.txtName.text = result.userProfileName

        // Only an explicit 0 hides the badge
        if (result.userIsVerify == null || result.userIsVerify != 0) {
            holder.imageVerify.visibility = View.VISIBLE
        } else {
            holder.imageVerify.visibility = View.GONE
        }
        // Empty bio, business name or job title lines are hidden instead of left blank.
        setText(holder.txtBio, result.userProfileBio)
        setText(holder.txtBusinessName, result.user_profile_business_name)
        setText(holder.txtJobTitle, result.user_profile_job_title)

        // Holders are recycled, so the links of the previous row are always replaced
        holder.linksRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new links adapter per bind, with this adapter as its listener, so link taps go through
        // onLinkClick below.
        val linksAdapter = HistoryLinksAdapter(context, this)
        holder.linksRecycle.adapter = linksAdapter
        linksAdapter.addItemsList(ListUtils.getUserPrivacyList(result))

        // The listeners are set again on every bind, so each one captures this row's result rather
        // than a recycled row's.
        holder.infoImage.setOnClickListener {
            onItemClickListeners.onInfoClick(result)
        }
        holder.imageShare.setOnClickListener {
            onItemClickListeners.onShareClick(result)
        }
        holder.imgWallet.setOnClickListener {
            onItemClickListeners.onSaveToContactClick(result)
        }
        // The position is read at the tap, so rows removed before it don't make it stale
        holder.imgDelete.setOnClickListener {
            onItemClickListeners.onDeleteItem(result, holder.absoluteAdapterPosition)
        }
    }

    private fun setText(textView: TextView, text: String?) {
        // A null text becomes "", so null, blank and "null" all hide the view.
        if (!ValidationUtils.isEmptyFiled(text ?: "")) {
            textView.visibility = View.VISIBLE
            textView.text = text
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Appends a page to the rows already shown.
     */
    fun addItemsList(list: ArrayList<UserData.Result>) {
        itemList.addAll(list)
        // Rebinds every row, including those already shown.
        notifyDataSetChanged()
    }

    fun addLoadingData() {
        // The guard keeps a second call from adding a second loading row.
        if (!isLoading) {
            isLoading = true
            // The loading row goes after the last card, at index itemList.size.
            notifyItemInserted(itemList.size)
        }
    }

    fun removeLoadingData() {
        // Removes the row at itemList.size, where addLoadingData put it.
        if (isLoading) {
            isLoading = false
            notifyItemRemoved(itemList.size)
        }
    }

    fun removeItem(adapterPosition: Int) {
        // The position must be that of a card row; a position equal to itemList.size would throw
        // here.
        itemList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }

    /**
     * Orders the loaded rows by name, ignoring case; rows without a name come first.
     */
    fun sortData() {
        // Null names sort before any name, and the sort is stable, so ["bob", null, "Alice"]
        // becomes [null, "Alice", "bob"].
        val sortedList = itemList.sortedWith(compareBy { it.userProfileName?.lowercase() })
        // The same list object is refilled instead of replaced.
        itemList.clear()
        itemList.addAll(sortedList)
        notifyDataSetChanged()
    }

    /**
     * Passes link taps from the nested links adapters to the screen's listener.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        onItemClickListeners.onLinkClick(privacyBean)
    }

    /**
     * Implemented by the screen; every row action ends up here, and deletions come with the tapped
     * row's current position.
     */
    interface OnItemClickListeners {
        fun onInfoClick(userData: UserData.Result)
        fun onShareClick(userData: UserData.Result)
        fun onLinkClick(privacyBean: PrivacyBean)
        fun onSaveToContactClick(userData: UserData.Result)
        fun onDeleteItem(userData: UserData.Result, adapterPosition: Int)
    }
}
