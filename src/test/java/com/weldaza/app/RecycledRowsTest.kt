/*
 * Checks that list adapters reset every view in a row when that row is bound again to a different
 * item, as RecyclerView does when it recycles a row scrolled out of sight. The adapters are built
 * directly with a themed context and a throwaway parent RecyclerView. Their click listeners are
 * dynamic proxies that return null from every call. Cards are Backend users passed through Gson
 * into the app's UserData.Result, so the adapters get the same shape the server sends. Each check
 * binds one holder to item 0 and then to item 1, and reads what the row shows afterwards.
 */
package com.weldaza.app

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.Gson
import com.weldaza.app.calendar.adapter.CalendarHistoryAdapter
import com.weldaza.app.joinuser.adapter.JoinUsersAdapter
import com.weldaza.app.server.DataContactList
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.UserData
import com.weldaza.app.wallethistory.adapter.ContactListAdapter
import com.weldaza.app.wallethistory.adapter.GroupsDataAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rows taken again for another item, as a scrolled list does, show only that item. */
class RecycledRowsTest : AppTest() {
    /**
     * A getter, so every read gives a new AppTheme wrapper around the application; the adapters
     * inflate their row layouts from it.
     */
    private val context get() = ContextThemeWrapper(app, R.style.AppTheme)
    /**
     * A new RecyclerView with a LinearLayoutManager on every read, used only as the parent handed
     * to onCreateViewHolder.
     */
    private val parent get() = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Every method of the proxy returns null, so calling a method with a primitive return type
     * would throw. The tests never click; the listeners only satisfy the constructors.
     */
    private fun <T> noClicks(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    /** A card as the server lists it; without e-mail and phone it has no links. */
    private fun card(type: String, name: String, email: String, mobile: String): UserData.Result {
        // "User" makes a personal user whose username is the lowercased name; any other type makes
        // a business in "sport" with the remaining fields empty.
        val id = if (type == "User") Backend.createUser(name, name.lowercase(), email, mobile)
        else Backend.createBusinessUser(name, "sport", email, mobile, "", "", "")
        // Serialising Backend's map for the user and parsing it back gives the app's model, filled
        // through the JSON field names that the model declares.
        return Gson().fromJson(Gson().toJson(Backend.user(id)), UserData.Result::class.java)
    }

    /** Binds the first item's row, then the same row to the second item; gives its links list. */
    private fun rebound(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): RecyclerView {
        // A single holder, created for item 0's view type, is bound twice; this is exactly what
        // recycling does to a row.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // The !! fails the test when the row contains no nested RecyclerView.
        return links(holder.itemView)!!
    }

    /**
     * Depth-first search that checks the view itself first and returns the first RecyclerView
     * found, or null when there is none.
     */
    private fun links(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { links(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aCardWithoutLinksShowsNoneOfTheRowsLastCard() {
        // Both kinds of card run the same checks, and the type is the assertion message so a
        // failure says which kind broke.
        for (type in listOf("User", "Business")) {
            // The second card has empty e-mail and mobile and therefore no links; the first card
            // has both.
            val cards = arrayListOf(card(type, "Ada$type", "ada$type@mail.example", "5550000001"), card(type, "Bob$type", "", ""))
            val calendar = CalendarHistoryAdapter(context, noClicks(CalendarHistoryAdapter.OnItemClickListeners::class.java))
            calendar.addItemsList(cards)
            // After rebinding to the card without links, the row's links list must have no
            // adapter, rather than keep the first card's.
            assertNull(type, rebound(calendar).adapter)
            val members = JoinUsersAdapter(context, noClicks(JoinUsersAdapter.OnItemClickListeners::class.java), false)
            members.addItemsList(cards)
            assertNull(type, rebound(members).adapter)
        }
    }

    @Test
    fun initialsOfEmptyOrMissingNames() {
        val contacts = ContactListAdapter(context, noClicks(ContactListAdapter.OnItemClickListeners::class.java))
        contacts.addItemsList(arrayListOf(DataContactList("a@mail.example", "ann"), DataContactList("b@mail.example", "")))
        val contact = contacts.onCreateViewHolder(parent, 0)
        // The initial is the first letter of the name, so "ann" gives "a". An empty name gives
        // empty text rather than throwing or keeping the previous row's letter.
        assertEquals(listOf("a", ""), (0..1).map {
            contacts.onBindViewHolder(contact, it)
            contact.itemView.findViewById<TextView>(R.id.txt_user).text.toString()
        })

        val groups = GroupsDataAdapter(context, noClicks(GroupsDataAdapter.OnItemClickListeners::class.java))
        // A meeting with a name, a meeting with no meeting_name, and a seminar with an empty
        // seminar_name; which name field is read depends on groups_type.
        groups.addItemsList(Gson().fromJson("""{"Result":[{"groups_type":"meeting","meeting_name":"Standup"},
            {"groups_type":"meeting"},{"groups_type":"seminar","seminar_name":""}]}""", GroupsBean::class.java).result!!)
        val group = groups.onCreateViewHolder(parent, 0)
        // "Standup" gives "S". A missing name and an empty name both give "", which proves the
        // first row's "S" is cleared on rebinding.
        assertEquals(listOf("S", "", ""), (0..2).map {
            groups.onBindViewHolder(group, it)
            group.itemView.findViewById<TextView>(R.id.txt_user).text.toString()
        })
    }
}
