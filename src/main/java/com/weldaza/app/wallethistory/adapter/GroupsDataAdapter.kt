/*
 * Renders groups of three kinds, chosen by groupsType. Manual groups show a remote image loaded
 * with Glide, while meeting and seminar groups show a text initial and, when expired, a Finished
 * label. A tap anywhere on a row hands its item to the listener. addItemsList appends to the
 * current list rather than replacing it.
 */
package com.weldaza.app.wallethistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.server.GroupsBean
import de.hdodenhof.circleimageview.CircleImageView

class GroupsDataAdapter(private val context: Context, private val onItemClickListeners: OnItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows build up here, and nothing in this adapter removes them.
     */
    var itemList: ArrayList<GroupsBean.Result> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

       var view=
           LayoutInflater.from(context).inflate(R.layout.layout_group_data_item, parent, false)

        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if(holder is ItemViewHolder){
            // Each branch sets the visibility of the status label, the initial and the image
            // itself, because a recycled holder keeps whatever the previous row left.
            if (item.groupsType == "manual") {
                // The URL is a fixed path with groupsImage appended, and the placeholder icon
                // shows until the image arrives.
                Glide.with(context)
                    .load(
                        "https://cardhost.example/files/uploads/original/" + item.groupsImage
                    )
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_user_black)
                    )
                    .into(holder.imageUser)
                holder.txtName.text = item.groupsName
                holder.txtStatus.visibility=View.GONE
                holder.txtUser.visibility=View.GONE
                holder.imageUser.visibility=View.VISIBLE

            }else if (item.groupsType == "meeting") {
                holder.txtName.text = item.meetingName
                // The label shows only when isExpire is exactly 1. Any other value hides it, so a
                // recycled holder loses a label left by an expired row.
                if (item.isExpire == 1) {
                    holder.txtStatus.visibility=View.VISIBLE
                    holder.txtStatus.text = context.getString(R.string.finished)
                    holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    holder.txtStatus.visibility=View.GONE
                }
                // The first letter is the initial; a null or empty name shows none.
                holder.txtUser.text = item.meetingName?.take(1)
                holder.txtUser.visibility=View.VISIBLE
                holder.imageUser.visibility=View.GONE
            }else if (item.groupsType == "seminar") {
                holder.txtName.text = item.seminarName
                if (item.isExpire == 1) {
                    holder.txtStatus.visibility=View.VISIBLE
                    holder.txtStatus.text = context.getString(R.string.finished)
                    holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    holder.txtStatus.visibility=View.GONE
                }
                holder.txtUser.text = item.seminarName?.take(1)
                holder.txtUser.visibility=View.VISIBLE
                holder.imageUser.visibility=View.GONE
            }

            // The click handler is attached for every row, including one whose groupsType matches
            // no branch. That row's views then keep what the recycled holder last showed.
            holder.itemView.setOnClickListener {
                onItemClickListeners.onGroupItemClick(item)
            }

        }
    }

    fun addItemsList(list: ArrayList<GroupsBean.Result>) {
        // Calling this twice with the same list shows each group twice.
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    interface OnItemClickListeners {
        fun onGroupItemClick(item: GroupsBean.Result)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtUser: TextView
        val imageUser: CircleImageView
        val txtName: TextView
        val txtStatus: TextView

        /**
         * The views are looked up once per holder, so binding only has to fill in their contents.
         */
        init {
            txtUser = itemView.findViewById(R.id.txt_user)
            imageUser = itemView.findViewById(R.id.img_user)
            txtName = itemView.findViewById(R.id.txt_name)
            txtStatus = itemView.findViewById(R.id.txt_status)
        }

    }


}
