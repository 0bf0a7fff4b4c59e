/*
 * Shows the host activity's stored notes in a RecyclerView built in code, through a NoteAdapter
 * that reports taps and selection to the activity via NavigationDrawerCallbacks. The host must be
 * MainActivity and must implement those callbacks, or the casts throw ClassCastException.
 * loadNotes and deleteSelectedNotes use the lateinit adapter, so they may run only after
 * onCreateView has created it.
 */
package com.gardarix.talk.Navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notes.db.NoteRepository
import app.tts.TalkNote
import kotlinx.coroutines.runBlocking
import notes.adapter.NoteAdapter

/** The drawer's list of stored notes. MainActivity answers its callbacks. */
class NavigationFragment : Fragment() {
    interface NavigationDrawerCallbacks {
        fun onNoteSelected(note: TalkNote)
        fun onNoteMenuClick(view: View, selectedCount: Int)
        fun onSelectionModeChanged(selecting: Boolean)
    }

    private lateinit var adapter: NoteAdapter

    private val database get() = (requireActivity() as MainActivity).noteDatabase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = NoteAdapter(requireContext(), mutableListOf(), requireActivity() as NavigationDrawerCallbacks)
        loadNotes()
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NavigationFragment.adapter
        }
    }

    /** Reads the stored notes again, newest first; any selection ends. */
    fun loadNotes() {
        adapter.clearSelection()
        database.open()
        adapter.setNotes(database.getAllNotes(), true)
        database.close()
    }

    fun deleteSelectedNotes() {
        // runBlocking holds this thread until the stored notes are deleted, so the rows are
        // removed only afterwards.
        runBlocking { NoteRepository(database).deleteNotes(adapter.selectedIds) }
        adapter.removeMultiple(adapter.selectedPositions)
        adapter.clearSelection()
    }
}
