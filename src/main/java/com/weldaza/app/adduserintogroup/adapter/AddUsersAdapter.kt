/*
 * Lists pickable users a page at a time: the caller appends pages with addItemsList and brackets
 * each fetch with addLoadingData and removeLoadingData. While isLoading is set, one extra position
 * exists at itemList.size, which getItemViewType maps to a progress row. Ticking a box writes
 * isCheck on that row's UserData.Result and reports it to OnItemCheckListeners, and getSelectedIds
 * reads the ticks back.
 */
package com.weldaza.app.adduserintogroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.server.UserData

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Users and businesses that can be added to a group, a page at a time, each with a check box that
 * sets the row's isCheck. A loading row ends the list while the next page is fetched.
 */
class AddUsersAdapter(private val context: Context, private val onItemCheckListeners: OnItemCheckListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and read live by getItemCount, so code changing it directly must also notify the
     * adapter.
     */
    var itemList: ArrayList<UserData.Result> = ArrayList()
    private var isLoading = false
    val ITEM_USER = 1
    val ITEM_LOADING = 2

    override fun getItemViewType(position: Int): Int {
        // Example: 10 users while loading gives a count of 11, and position 10 is the loading row.
        return if (position == itemList.size) ITEM_LOADING else ITEM_USER
    }

    override fun getItemCount(): Int {
        return itemList.size + if (isLoading) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_LOADING) {
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_load_more, parent, false)
            ) {}
        } else {
            ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_add_users_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (holder !is ItemViewHolder) {
            return
        }
        val item = itemList[position]
        // Business rows (any userType other than "User") show the business name and logo
        if (item.userType == "User") {
            holder.txtName.text = item.userProfileName
            loadImage(holder, item.userProfileImage, R.drawable.ic_user_black)
        } else {
            holder.txtName.text = item.businessProfileBusinessName
            loadImage(holder, item.businessProfileLogo, R.drawable.ic_user)
        }

        // The listener is cleared first, so setting the recycled box's state reports nothing
        holder.userCheck.setOnCheckedChangeListener(null)
        // A null isCheck shows as unchecked.
        holder.userCheck.isChecked = item.isCheck == true
        holder.userCheck.setOnCheckedChangeListener { _, isChecked ->
            item.isCheck = isChecked
            // The whole list goes to the listener along with the changed row.
            onItemCheckListeners.onItemCheck(itemList, item)
        }
    }

    private fun loadImage(holder: ItemViewHolder, image: String?, placeholder: Int) {
        // The image name is appended to a fixed folder path; the placeholder shows until the image
        // loads.
        Glide.with(context)
            .load("https://cards.example/files/uploads/original/" + image)
            .apply(RequestOptions().placeholder(placeholder))
            .into(holder.imageUser)
    }

    /**
     * Appends a page; rows whose user is among selectedIds come checked.
     */
    fun addItemsList(list: ArrayList<UserData.Result>, selectedIds: ArrayList<Int>) {
        for (item in list) {
            // This only ever sets isCheck to true, so a row checked earlier stays checked.
            if (selectedIds.contains(item.userProfileRefUserId)) {
                item.isCheck = true
            }
        }
        itemList.addAll(list)
        // Rebinds every row, not just the new page.
        notifyDataSetChanged()
    }

    fun addLoadingData() {
        if (!isLoading) {
            // The flag stops a second loading row from being inserted.
            isLoading = true
            notifyItemInserted(itemList.size)
        }
    }

    fun removeLoadingData() {
        if (isLoading) {
            isLoading = false
            // The loading row always sits at position itemList.size, so that is the position
            // removed.
            notifyItemRemoved(itemList.size)
        }
    }

    /**
     * The users of the checked rows.
     */
    fun getSelectedIds(): Collection<Int>? {
        // Checked rows with a null userProfileRefUserId are left out.
        return itemList.filter { it.isCheck == true }.mapNotNull { it.userProfileRefUserId }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageUser: CircleImageView = itemView.findViewById(R.id.img_user)
        val txtName: TextView = itemView.findViewById(R.id.txt_name)
        val userCheck: CheckBox = itemView.findViewById(R.id.user_check)
    }

    interface OnItemCheckListeners {
        fun onItemCheck(itemList: ArrayList<UserData.Result>, item: UserData.Result)
    }
}
