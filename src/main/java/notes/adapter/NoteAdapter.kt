/*
 * Lists notes as cards and runs a selection mode on top of them. A long press on a holder whose
 * clickable flag is set enters selection mode and toggles that note. While selection mode is on, a
 * tap toggles instead of opening the note, and the listener gets the selected count after each
 * toggle. Selection is kept as parallel lists of note ids and adapter positions, and binding draws
 * a stroke on cards whose position is selected. removeNote changes the list without notifying,
 * while removeMultiple dispatches a computed diff.
 */
package notes.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.tts.TalkNote
import com.google.android.material.card.MaterialCardView
import com.gardarix.talk.Navigation.NavigationFragment.NavigationDrawerCallbacks
import com.gardarix.talk.R
import java.text.SimpleDateFormat

class NoteAdapter(
    private val context: Context,
    private var notes: MutableList<TalkNote>,
    private val listener: NavigationDrawerCallbacks?
) : RecyclerView.Adapter<NoteAdapter.NoteHolder>() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val strokeColor = ContextCompat.getColor(context, R.color.stroke)
    /**
     * 3dp converted to pixels for the current density, e.g. 6px at density 2.0. It is applied only
     * to selected cards.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 3f,
        context.resources.displayMetrics
    )

    private var selectionMode = false
    /**
     * Kept in step with selectedPositions. toggleItemSelection adds or removes an entry in both
     * lists together, and clearSelection empties both.
     */
    val selectedIds: MutableList<Long> = mutableListOf()
    val selectedPositions: MutableList<Int> = mutableListOf()
    /**
     * Copied into each holder on bind, so a change through setClickable reaches cards only as they
     * are rebound. It gates the long press only, not the tap.
     */
    private var clickable = true

    override fun getItemCount(): Int = notes.size

    /**
     * The id is the position itself, so it follows the slot rather than the note and changes when
     * notes shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        // Selection is looked up by position, not note id, so the stroke marks whatever note
        // currently sits at a selected position.
        val selected = this.selectedPositions.contains(position)
        with(holder.itemView as MaterialCardView) {
            if (selected) {
                strokeWidth = this@NoteAdapter.strokeWidth.toInt()
                strokeColor = this@NoteAdapter.strokeColor
            } else {
                strokeWidth = 0
                setStrokeColor(null)
            }
        }
        val note = notes[position]

        holder.titleView.text = note.getTitle()
        holder.summaryView.text = note.getPreview()
        // Day and month only, e.g. 05/03 for the fifth of March. A new formatter is built on every
        // bind.
        holder.dateView.text = SimpleDateFormat("dd/MM").format(note.date.time)
        holder.setClickable(this.clickable)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NoteHolder {
        val itemView = inflater.inflate(R.layout.item_note, parent, false)
        return NoteHolder(itemView,
            context,
            object : ClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    val note = notes[position]
                    if (selectionMode) {
                        toggleItemSelection(note, position)
                        // Reports the count after toggling. This can be 0 when the last selection
                        // was just removed, in which case selection mode has already been turned
                        // off.
                        listener?.onNoteMenuClick(itemView, selectedIds.size)
                    } else {
                        listener?.onNoteSelected(note)
                    }
                }

                override fun onItemLongClick(v: View?, position: Int) {
                    // onSelectionModeChanged(true) fires only when entering selection mode. A long press
                    // on a note that is already selected deselects it.
                    if (!selectionMode) {
                        listener?.onSelectionModeChanged(true)
                    }
                    selectionMode = true
                    val note = notes[position]
                    toggleItemSelection(note, position)
                    // v is non-null here because NoteHolder.onLongClick receives a non-null View.
                    listener?.onNoteMenuClick(v!!, selectedIds.size)
                }
            })
    }

    fun addNote(position: Int, note: TalkNote) {
        notes.add(position, note)
        notifyItemInserted(position)
    }

    fun clearSelectionNotify() {
        selectedPositions.forEach {
            // Rows are notified before clearSelection empties the list, so each previously
            // selected card is rebound without its stroke. In the reverse order the loop would
            // notify nothing.
            notifyItemChanged(it)
        }
        clearSelection()
    }

    fun clearSelection() {
        selectedIds.clear()
        selectedPositions.clear()
        selectionMode = false
        // Fires the callback even when selection mode was already off.
        listener?.onSelectionModeChanged(false)
    }

    fun isEmpty(): Boolean = notes.isEmpty()

    fun removeNote(position: Int): TalkNote {
        // Removes from the backing list without notifying, so the caller has to report the removal
        // to keep RecyclerView in step.
        return notes.removeAt(position)
    }

    fun removeMultiple(positions: List<Int>) {
        // For example, notes [A, B, C, D] with positions [1, 3] gives [A, C], and the diff reports
        // B and D as removed.
        val filtered: MutableList<TalkNote> = notes
            .filterIndexed { index, _ -> !positions.contains(index) }
            .toMutableList()

        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                filtered[newItemPosition] == notes[oldItemPosition]

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                filtered[newItemPosition] == notes[oldItemPosition]

            override fun getNewListSize(): Int {
                return filtered.size
            }

            override fun getOldListSize(): Int {
                return notes.size
            }
        })
        // The list is swapped before dispatching, so getItemCount already returns the new size
        // while RecyclerView applies the updates.
        this.notes = filtered
        result.dispatchUpdatesTo(this)
    }

    fun setNotes(notes: List<TalkNote>, notifyChange: Boolean) {
        // Copied, so later add and remove calls here do not change the caller's list.
        this.notes = notes.toMutableList()
        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    private fun toggleItemSelection(note: TalkNote, position: Int) {
        if (selectedIds.contains(note.noteId)) {
            selectedIds.remove(note.noteId)
            // On a MutableList<Int>, remove takes the element, so this removes the value equal to
            // position rather than the entry at that index.
            selectedPositions.remove(position)
        } else {
            selectedIds.add(note.noteId)
            selectedPositions.add(position)
        }
        // Emptying the selection leaves selection mode and tells the listener, so the next tap
        // opens a note again.
        if (selectedIds.isEmpty()) {
            selectionMode = false
            listener?.onSelectionModeChanged(false)
        }

        this.notifyItemChanged(position)
    }

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    interface ClickListener {
        fun onItemClick(v: View?, position: Int)
        fun onItemLongClick(v: View?, position: Int)
    }

    class NoteHolder constructor(
        itemView: View,
        private val context: Context,
        private val listener: ClickListener
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val summaryView: TextView = itemView.findViewById(R.id.tv_summary)
        private var clickable = true


        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        fun setClickable(clickable: Boolean) {
            this.clickable = clickable
        }

        override fun onClick(v: View) {
            // adapterPosition is the holder's current position, which the callbacks use to index
            // notes.
            listener.onItemClick(v, adapterPosition)
        }

        override fun onLongClick(v: View): Boolean {
            // Returning true consumes the long press even when clickable is false, so it never
            // falls through to a tap.
            if (this.clickable) {
                listener.onItemLongClick(v, adapterPosition)
            }
            return true
        }
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
