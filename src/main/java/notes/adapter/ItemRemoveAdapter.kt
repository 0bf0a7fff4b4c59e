/*
 * Shows a single removable card at position 0, filled from state, and hides it again after either
 * action. A tap on the card runs the state's delete action and tracks a delete event. The remove
 * button runs the remove action and tracks a remove event. Both paths then call setVisible(false),
 * which notifies the list only when visibility actually changes.
 */
package notes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.CardState
import res.R
import tracking.Analytics
import tracking.DeleteNoteEvent
import tracking.RemoveNoteEvent

class ItemRemoveAdapter(
    context: Context,
    private val analytics: Analytics
) : RecyclerView.Adapter<ItemRemoveAdapter.ItemHolder>() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var visible: Boolean = false
    /**
     * Read both when binding and when a click is handled. Replacing it while the card is shown
     * changes the actions at once, but the texts change only after the next rebind.
     */
    var state: CardState? = null


    class ItemHolder constructor(
        itemView: View,
        itemClickListener: View.OnClickListener,
        removeClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val summaryView: TextView = itemView.findViewById(R.id.tv_summary)
        private val removeButton: ImageButton = itemView.findViewById(R.id.bt_remove)
        init {
            removeButton.setOnClickListener(removeClickListener)
            itemView.setOnClickListener(itemClickListener)
        }
    }

    private fun onItemClick(v: View?) {
        trackItemClick()
    }

    private fun onRemoveClick(v: View?) {
        state?.removeAction?.invoke()
        setVisible(false)
        analytics.track(RemoveNoteEvent(state?.noteId ?: ""))
    }

    /**
     * Public, so callers can start the same delete-and-hide path as a tap on the card. The event
     * id is read after the action has run and the card has been hidden.
     */
    fun trackItemClick() {
        state?.deleteAction?.invoke()
        setVisible(false)
        analytics.track(DeleteNoteEvent(state?.noteId ?: ""))
    }

    fun setVisible(visible: Boolean) {
        // Notifying only on a real change keeps the reported insert or remove in step with
        // getItemCount. Going from false to true inserts row 0, while true to true notifies
        // nothing, so a repeated call never reports a row that is already there.
        val switched = this.visible != visible
        this.visible = visible
        if (switched) {
            if (visible) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    /**
     * position is ignored because there is only ever row 0. With a null state, both texts are set
     * to null.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.titleView.text = state?.title
        holder.summaryView.text = state?.summary
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(
            inflater.inflate(R.layout.item_remove, parent, false),
            { this.onItemClick(it) },
            { this.onRemoveClick(it) }
        )
}
