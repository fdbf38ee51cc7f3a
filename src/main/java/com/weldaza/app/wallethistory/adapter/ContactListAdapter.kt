/*
 * Lists contacts in a RecyclerView. Each row shows a name, an email, a one-character initial and a
 * button labelled Share or Joined, depending on the registration flag. addItemsList replaces the
 * whole list and sortData reorders it in place, and both redraw every row. A tap on the button
 * reaches the listener, with the contact and its position, only while the button reads Share.
 */
package com.weldaza.app.wallethistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.app.R
import com.weldaza.app.server.DataContactList

class ContactListAdapter(private val context: Context,private val onItemClickListener: OnItemClickListeners) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the backing list for the rows, and both getItemCount and onBindViewHolder read it
     * directly.
     */
    var itemList: ArrayList<DataContactList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_contact_list_item, parent, false)
        return ItemViewHolder(view)
    }

    fun updateRegisterFlag(list:ArrayList<DataContactList>){

    }

    fun addItemsList(list: ArrayList<DataContactList>) {
        // The caller's list object becomes the backing list, so a later sortData clears and
        // refills that same object, and the caller's reference sees the new order.
        itemList = list
        notifyDataSetChanged()
    }

    fun sortData() {

        // Case-insensitive ordering by name
        var sortedList=itemList.sortedWith(compareBy{it.name?.lowercase()})
        // The sorted result is a separate list, so it is copied back in rather than assigned,
        // which keeps the same list object.
        itemList.clear()
        itemList.addAll(sortedList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (holder is ItemViewHolder) {
            holder.txtUserName.text = item.name
            holder.txtuserMail.text = item.email
            if (item.name != null) {
                // The initial is the first character exactly as stored, so "ann" shows "a"; an empty
                // name shows none.
                holder.txtUser.text = item.name?.take(1)
            } else {
                holder.txtUser.text = ""
            }

            // Only false gives Share. Every other value gives Joined.
            if (item.isRegister == false) {
                holder.btnTag.text = "Share"
            } else {
                holder.btnTag.text = "Joined"
            }
            // A new listener is set on every bind, so a recycled button always acts for the row it
            // currently shows.
            holder.btnTag.setOnClickListener {
                // The label is read when the tap happens, so a button showing Joined does nothing.
                if (holder.btnTag.text == "Share") {
                    onItemClickListener.onRequestClick(item, position)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface OnItemClickListeners {
        fun onRequestClick(bean: DataContactList, position: Int)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtUserName = itemView.findViewById<TextView>(R.id.txt_contact_name)
        val txtUser = itemView.findViewById<TextView>(R.id.txt_user)
        val txtuserMail = itemView.findViewById<TextView>(R.id.txt_mail)
        val btnTag = itemView.findViewById<Button>(R.id.btn_join)
    }
}
