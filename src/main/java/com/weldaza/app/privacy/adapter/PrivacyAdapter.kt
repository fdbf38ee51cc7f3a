/*
 * Shows privacy settings as rows with an icon, a title and an on/off switch. Each switch change is
 * written back into that row's PrivacyBean, so itemList holds the current choices. Callers fill
 * the list through addItemsList. onBindViewHolder maps status 1 to a checked switch labelled on,
 * and any other value to an unchecked switch labelled off. Changes are only stored in the beans;
 * nothing in this adapter sends them elsewhere.
 */
package com.weldaza.app.privacy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.app.R
import com.weldaza.app.server.PrivacyBean
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * RecyclerView adapter for privacy settings, each with an on/off switch.
 *
 */
class PrivacyAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ArrayList.addAll keeps the caller's bean objects, so the switch listener mutates the same
     * instances the caller passed in.
     */
    var itemList: ArrayList<PrivacyBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_privacy, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val privacyBean = itemList[position]
        if (holder is ItemViewHolder) {
            holder.txtTile.text = privacyBean.txtTitle

            // Detach the listener of a recycled row so setting the state does not change its previous item
            holder.statusSwitch.setOnCheckedChangeListener(null)
            // Any status other than 1, for example 0 or 2, is shown as off.
            if (privacyBean.status == 1) {
                holder.statusSwitch.isChecked = true
                holder.statusSwitch.text = context.getString(R.string.on)
            } else {
                holder.statusSwitch.isChecked = false
                holder.statusSwitch.text = context.getString(R.string.off)
            }

            // Attached only after the initial state is set, so the isChecked assignments above do
            // not trigger it. It captures this position's bean, so a change updates only the item
            // this row currently shows.
            holder.statusSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    privacyBean.status = 1
                    holder.statusSwitch.text = context.getString(R.string.on)
                } else {
                    privacyBean.status = 0
                    holder.statusSwitch.text = context.getString(R.string.off)
                }
            }
            holder.icon.setImageResource(privacyBean.drawableId)
        }

    }


    fun addItemsList(list: ArrayList<PrivacyBean>) {
        // Appends to the existing rows, so passing the same list twice shows each setting twice.
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    class ItemViewHolder : RecyclerView.ViewHolder {
        val txtTile: TextView
        val statusSwitch: SwitchMaterial
        val icon: ImageView


        constructor(itemView: View) : super(itemView) {
            this.txtTile = itemView.findViewById(R.id.txt_title)
            this.statusSwitch = itemView.findViewById(R.id.status_switch)
            this.icon = itemView.findViewById(R.id.image)

        }
    }
}
