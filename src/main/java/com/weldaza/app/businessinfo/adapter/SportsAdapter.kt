/*
 * Lists the sport sessions of one category, one row per SportData, showing the time range, the
 * address and, for team sports, the two team names. Rows come from itemList, which addItemsList
 * fills and removeItemNotify trims, each followed by a full refresh. Edit and delete taps go to
 * OnSportsListItemClickListeners with the item and its position in this list, and both icons are
 * hidden when isView is true.
 */
package com.weldaza.app.businessinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.enum_.SPORT_TYPE
import com.weldaza.app.server.SportsBean
import com.weldaza.app.utils.TimeUtils

class SportsAdapter(
    private val context: Context,
    private val onSportsListItemClickListeners: OnSportsListItemClickListeners,
    private val isView: Boolean

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: ArrayList<SportsBean.Result.SportData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_sports_list_item, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is ItemViewHolder) {

            // Start and end times are each formatted by TimeUtils.getChatTime from their string
            // form, then combined through the sport_time string.
            holder.txtTime.text = context.getString(
                R.string.sport_time, TimeUtils.getChatTime(data.sportDataStartTime.toString()),
                TimeUtils.getChatTime(data.sportDataEndTime.toString())
            )
            holder.txtAddress.text = data.sportDataAddress

            // sportDataType is a plain string compared with the name of SPORT_TYPE.single; a row
            // of that type hides the team line, and any other value, including null, shows both
            // team names through team_string.
            if (data.sportDataType == SPORT_TYPE.single.name) {
                holder.txtTeam.visibility = View.GONE
            } else {
                holder.txtTeam.visibility = View.VISIBLE
                holder.txtTeam.text = context.getString(
                    R.string.team_string,
                    data.sportDataTeamFirst, data.sportDataTeamSecond
                )
            }

            // The position is read from the holder at tap time, so it is the row's current index
            // in this adapter's itemList.
            holder.imDelete.setOnClickListener {
                onSportsListItemClickListeners.onDeleteClickListeners(data, holder.adapterPosition)
            }
            holder.imEdit.setOnClickListener {
                onSportsListItemClickListeners.onEditClickListeners(data, holder.adapterPosition)
            }

            if (isView) {
                holder.imEdit.visibility = View.GONE
                holder.imDelete.visibility = View.GONE
            } else {
                holder.imEdit.visibility = View.VISIBLE
                holder.imDelete.visibility = View.VISIBLE
            }
        }
    }

    fun addItemsList(list: ArrayList<SportsBean.Result.SportData>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItemNotify(adapterPosition: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside itemList.
        itemList.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    interface OnSportsListItemClickListeners {
        fun onDeleteClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int)
        fun onEditClickListeners(item: SportsBean.Result.SportData, adapterPosition: Int)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imEdit = itemView.findViewById<ImageView>(R.id.im_edit)!!
        val imDelete = itemView.findViewById<ImageView>(R.id.im_delete)!!
        val txtTime = itemView.findViewById<TextView>(R.id.txt_time)!!
        val txtTeam = itemView.findViewById<TextView>(R.id.txt_team)!!
        val txtAddress = itemView.findViewById<TextView>(R.id.txt_address)!!
    }


}
