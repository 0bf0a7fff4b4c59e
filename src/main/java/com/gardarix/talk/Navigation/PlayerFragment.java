/*
 * Shows one stored note in an editor and links it to the host MainActivity's speech playback. A
 * seek bar steps through the sentences that MainActivity parses, and each step selects that
 * sentence in the editor. loadText reads the note whose id is in the arguments, and saveNote
 * writes it back on pause. A TextWatcher pushes a snapshot after each word onto an undo stack,
 * which the stash and restore buttons use. The options menu opens font, speech, voice and search
 * tools and starts audio export; export progress comes back as local broadcasts, handled by a
 * receiver registered only between onStart and onStop. Most user actions also post an event object
 * to the application's event bus.
 */
package com.gardarix.talk.Navigation;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gardarix.talk.TTS.TtsExportService;
import com.gardarix.talk.TalkApp;

import events.AppEvent;
import events.ExportEvent;
import events.NavigateBackEvent;
import events.NavigateForwardEvent;
import events.OpenFavLocalesEvent;
import events.OpenTextOptionsEvent;
import events.OpenTtsOptionsEvent;
import events.OpenVoiceChooserEvent;
import events.PlaybackEvent;
import events.RestoreEvent;
import events.SaveConfirmedEvent;
import events.SaveNoteEvent;
import events.SearchOpenedEvent;
import events.SetCurrentNoteEvent;
import events.ShareEvent;
import events.ShareTextEvent;
import events.ShowDownloadsEvent;
import events.StashEvent;
import events.SynthErrorEvent;

import app.notes.db.NoteDatabase;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutIds;
import res.MenuRes;
import res.StringRes;
import res.StyleRes;

import app.tts.TalkNote;
import app.tts.TalkVoice;

import app.tts2.SpeechChunk;

import ui.SelectionActionCallback;

import app.log.AppLog;
import app.store.SpeechRecordStore;
import util.StringStack;
import util.TextHelper;

import helpers.UrlUtils;

import app.voice.VoiceActions;
import app.voice.IxsaNorDialog;
import app.voice.IxsaNorListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

/**
 * Expects its host activity to be MainActivity: many methods cast getActivity() or
 * requireActivity() to it without checking. It implements VoiceActions so the voice list dialog
 * can report a chosen voice and its dismissal back here.
 */
public class PlayerFragment extends Fragment implements
        VoiceActions {

    private TextView languageLabel;
    private EditText textEditor;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private FrameLayout playerBar;

    /**
     * Set by the text watcher on any change to the editor. saveNote refreshes the note's title,
     * text and date, and posts a SaveNoteEvent, only while this is true.
     */
    private boolean textEdited = false;
    /**
     * Set on every text change and cleared at the end of each saveNote call; its value is passed
     * in the SaveNoteEvent.
     */
    private boolean pendingSave = false;
    /**
     * Remembers whether the keyboard was open when the search tab was selected, so
     * resetSearchState can reopen it.
     */
    private boolean resumeKeyboard = false;
    /**
     * Raised just before the restore button rewrites the text, so the watcher does not push that
     * restored text back onto the undo stack; the watcher lowers it after every change.
     */
    private boolean restoringUndo = false;

    /**
     * Kept up to date by the global layout listener in onCreateView, which estimates keyboard
     * visibility from window height.
     */
    private boolean  keyboardOpen = false;
    /**
     * True while the search action view is expanded. While it is true, keyboard changes leave the
     * stash and restore controls alone, and a delayed search runs only if it is still true.
     */
    private boolean searchActive = false;
    /**
     * This flag and the three after it are read from the default shared preferences in
     * onCreateView. With the progress bar off, the search panel is never shown or hidden and the
     * player bar stays invisible.
     */
    private boolean animationsEnabled = true;
    private boolean progressBarEnabled = true;
    private boolean undoEnabled = true;
    private boolean clearEnabled = true;
    /**
     * Set only by the permission callback and consumed once in onResume, which then runs the
     * export check.
     */
    private boolean pendingExport = false;

    private FrameLayout searchPanel;
    private SeekBar progressSeekBar;
    private ProgressDialog synthProgressDialog;
    /**
     * Path sent with the start-of-synthesis broadcast; it is shown in the progress and result
     * dialogs and shared from the result dialog.
     */
    private String exportedFilePath;
    private String fontFamily = "serif";
    /**
     * Index into matchPositions of the next match to scroll to. It is reset to 0 on each new query
     * and wraps back to 0 after the last match.
     */
    private int currentMatchIndex = 0;

    /**
     * Raw list returned by TextHelper.findMatches. Each entry is cast to int and used as a
     * vertical scroll offset.
     */
    private List matchPositions;
    private BroadcastReceiver synthReceiver;
    private ImageButton stashButton;
    private ImageButton restoreButton;
    private Toast searchToast;
    /**
     * Comes from MainActivity. Each access below opens and then closes it.
     */
    private NoteDatabase database;
    /**
     * Stack of text snapshots for the restore button. loadText recreates it, with 12 as its size
     * argument, or 3 for long texts.
     */
    private StringStack undoStack;
    /**
     * Note being edited. A note id of -1 means it has not been stored yet, and saveNote then
     * creates it instead of updating it.
     */
    private TalkNote currentNote;
    private SpeechRecordStore voiceRepository;

    private ImageButton backButton;
    private ImageButton forwardButton;
    /**
     * Debounces search. Each query change clears the pending callbacks of this handler and posts
     * on a new one, so only a query left unchanged for 300 ms is searched.
     */
    private Handler searchHandler = new Handler();
    /**
     * The current watcher is kept so addTextWatcher can remove it before adding a new one; without
     * this, each reload would stack another watcher.
     */
    private TextWatcher textWatcher;
    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * needs registration before the fragment is started. The callback does not export directly: a
     * grant only raises pendingExport for onResume.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    onPermissionResult(isGranted);
                }

                public void onPermissionResult(Boolean isGranted) {
                    if (isGranted) {
                        pendingExport = true;
                    } else {
                        Toast.makeText(getActivity(), getString(StringRes.permissionDenied), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });

    /**
     * Returning true consumes every touch, so the editor gets no taps and cannot be edited while
     * search is active.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    // Collapse the search view once it loses focus
    private static void collapseIfUnfocused(MenuItem searchItem, View view, boolean hasFocus) {
        if (!hasFocus) {
            searchItem.collapseActionView();
        }
    }

    /**
     * Negative button of the export-done dialog: opens the system Downloads view and then posts
     * the event.
     */
    private void onShowDownloadsClicked(DialogInterface dialog, int which) {
        startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        postEvent(new ShowDownloadsEvent());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Positive button of the export-done dialog; besides closing it, the button only posts a
     * confirmation event.
     */
    private void onSaveDialogYes(DialogInterface dialog, int which) {
        dialog.dismiss();
        postEvent(new SaveConfirmedEvent());
    }

    /**
     * Neutral button of the export-done dialog. It builds a content URI for the exported WAV
     * through FileProvider, using the package name as the authority, and opens a share chooser
     * only if the file exists. ShareEvent is posted either way.
     */
    private void onShareClicked(DialogInterface dialog, int which) {
        if (getActivity() == null) return;
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        File audioFile = new File(exportedFilePath);
        Uri audioUri = FileProvider.getUriForFile(getActivity(),
                getActivity().getApplicationContext().getPackageName(), audioFile);

        if (audioFile.exists()) {
            shareIntent.setType("audio/wav");
            shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringRes.share));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(StringRes.share));

            startActivity(Intent.createChooser(shareIntent, getString(StringRes.share)));
        }
        postEvent(new ShareEvent());
    }

    /**
     * Adapts onVoiceSelected to the Kotlin callback type used by the voice dialog, which expects a
     * Unit result.
     */
    private Unit onVoiceChosen(TalkVoice voice) {
        onVoiceSelected(voice);
        return null;
    }

    /**
     * Reads the note id from the arguments, with -1 if missing, loads it from the database and
     * fills the editor. Texts over 49000 characters load in two steps: the editor is disabled
     * behind a spinner and a loading hint, and onLongTextLoaded sets the text 500 ms later. In
     * every case the watcher is added only after setText, so loading a note neither marks it
     * edited nor adds an undo snapshot.
     */
    private void loadText() {
        // No arguments means no note to load; the editor and undo stack stay as they are.
        if (getArguments() == null || getArguments().isEmpty())
            return;

        AppLog.log("PlayerFragment", "load text start");
        long talknoteId = getArguments().getLong("talknote_id", -1);
        database.open();
        currentNote = database.getNote(talknoteId);
        database.close();

        undoStack = new StringStack(12);

        if (currentNote != null) {
            String text = currentNote.getText();
            AppLog.log("PlayerFragment", "text lenght: " + text.length());
            AppLog.log("PlayerFragment", "cursor position " + currentNote.getFlags());

            if (text.length() > 49000) {
                // limit number of undos for long text
                undoStack = new StringStack(3);
                showProgressBar();
                progressSeekBar.setVisibility(View.INVISIBLE);
                textEditor.setHint(StringRes.loadingText);
                textEditor.setEnabled(false);
                textEditor.setGravity(Gravity.CENTER_HORIZONTAL);
                // count the sentences
                int sentCount = findSentences(text).size();
                // Finish loading after a short delay
                textEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLongTextLoaded(text, sentCount);
                    }
                }, 500);
            } else {
                textEditor.setText(text);
                setPlayerBarVisible(progressBarEnabled);
                final int sentCount = findSentences(text).size();
                // Posted with zero delay so the seek bar and watcher set-up runs after the current
                // message, once setText has been handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setProgressMax(sentCount);
                        // The note's flags hold the saved seek bar position: saveNote writes
                        // getSeekProgress() into them. Setting the progress also selects that
                        // sentence through the seek bar listener.
                        setProgressValue(currentNote.getFlags());
                        addTextWatcher();
                    }
                }, 0);
            }
        } else {
            // No stored note was found, so a blank unsaved note is made and the keyboard is opened
            // for typing.
            currentNote = new TalkNote("", "", Calendar.getInstance(), 0);
            showKeyboard();
            addTextWatcher();
        }
    }

    /**
     * Reads the font family and size stored by saveTextPrefs under the same keys in the
     * "textPrefs" file; the defaults are serif and 25 sp.
     */
    private void loadTextPrefs() {
        SharedPreferences textPrefs = getActivity().getSharedPreferences(
                "textPrefs", Context.MODE_PRIVATE);
        fontFamily =
                textPrefs.getString("family", "serif");
        float textSize = textPrefs.getFloat("size", 25f);
        textEditor.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Stores the note id under "talknote_id", which loadText later reads back.
     */
    public static PlayerFragment newInstance(long noteId) {
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle playerArgs = new Bundle();
        playerArgs.putLong("talknote_id", noteId);
        playerFragment.setArguments(playerArgs);
        return playerFragment;
    }

    /**
     * Runs on every global layout pass that finds no keyboard, so it may run many times in a row.
     * It hides the stash and restore controls, and setControlsVisible brings the player bar back.
     */
    private void onKeyboardClose() {
        AppLog.log("PlayerFragment", "Keyboard CLOSE");

        keyboardOpen = false;
        if (!searchActive) {
            setControlsVisible(false);
        }
    }

    /**
     * The counterpart of onKeyboardClose: it shows the edit controls and hides the player bar,
     * unless search has taken over the screen.
     */
    private void onKeyboardOpen() {
        AppLog.log("PlayerFragment", "Keyboard OPEN");

        keyboardOpen = true;
        if (!searchActive) {
            setControlsVisible(true);
        }
    }

    /**
     * Scrolls to the match at currentMatchIndex, then moves the index on. With 3 matches, calls go
     * to indexes 0, 1, 2, 0 and so on. With no matches it returns to the top.
     */
    private void scrollToNextMatch() {
        if (matchPositions != null && !matchPositions.isEmpty()) {
            int matchPos = (int) matchPositions.get(currentMatchIndex);
            scrollView.smoothScrollTo(0, matchPos);
            if (currentMatchIndex + 1 < matchPositions.size()) {
                currentMatchIndex++;
            } else {
                currentMatchIndex = 0;
            }
        } else {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Sentence chunks come from MainActivity and carry start and end offsets into the text. A
     * position past the end of the list is not selected, and position 0 also scrolls the view to
     * the top.
     */
    private void selectSentence(int position) {
        if (!isAdded() || getSentences() == null) return;

        AppLog.log("PlayerFragment", "Selecting sentence " + position);

        if (getSentences().size() > position) {
            SpeechChunk chunk = (SpeechChunk) getSentences().get(position);
            selectText(chunk.getStart(), chunk.getEnd());
        }

        if (position == 0) scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Events are silently dropped once the fragment is detached from its activity.
     */
    private void postEvent(AppEvent event) {

        if(getActivity() == null || getActivity().getApplication() == null) return;

        TalkApp app = (TalkApp) getActivity().getApplication();
        app.eventBus.post(event);
    }

    /**
     * The bar is shown only if both the caller asks for it and the progress bar preference is on.
     * INVISIBLE keeps its layout space, so the text does not jump.
     */
    private void setPlayerBarVisible(boolean visible) {
        AppLog.log("PlayerFragment", "setPlayerBarVisible " + visible);

        if (visible && progressBarEnabled) {
            progressSeekBar.setVisibility(View.VISIBLE);
            playerBar.setVisibility(View.VISIBLE);
        } else {
            progressSeekBar.setVisibility(View.INVISIBLE);
            playerBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Anchors the scroll view above the search panel, or passes 0 as the anchor to remove that
     * rule when the panel goes away.
     */
    private void setTextAboveSearchPanel(boolean above) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        if (above) {
            layoutParams.addRule(RelativeLayout.ABOVE, IdRes.searchPanel);
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, 0);
        }

        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * Focus is requested first so the selection shows. Offsets outside the current text are logged
     * instead of crashing.
     */
    private void selectText(int start, int end) {
        textEditor.requestFocus();
        try {
            AppLog.log("PlayerFragment", "Selecting " + start + "," + end);
            textEditor.setSelection(start, end);
        } catch (IndexOutOfBoundsException ioob) {
            Log.e("PlayerFragment", ioob.getLocalizedMessage());
        }
    }

    /**
     * commit() writes the preferences synchronously; the new font is then applied to the editor at
     * once.
     */
    public void saveTextPrefs(String family, float size) {
        SharedPreferences preferences = getActivity().getSharedPreferences(
                "textPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();

        prefsEditor.putString("family", family);
        prefsEditor.putFloat("size", size);
        prefsEditor.commit();

        fontFamily = family;
        textEditor.setTypeface(Typeface.create(family, Typeface.NORMAL));
        textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Prepares the search tab. It saves the keyboard state, blocks touches on the editor and shows
     * the search panel. The back and forward buttons are hidden when the text has exactly one
     * sentence, and the seek bar maximum is refreshed from MainActivity's sentence list.
     */
    void onTabSelected() {
        resumeKeyboard = keyboardOpen;
        hideKeyboard();
        // prevent editing when searching
        textEditor.setOnTouchListener((v, event) -> consumeTouch(v, event));
        showSearchPanel(animationsEnabled);
        int sentences = getSentences().size();
        boolean isShort = sentences == 1;
        backButton.setVisibility(isShort ? View.INVISIBLE : View.VISIBLE);
        forwardButton.setVisibility(isShort ? View.INVISIBLE : View.VISIBLE);
        setProgressMax(sentences);
        hideProgressBar();
    }

    /**
     * The receiver registered here is unregistered in onStop, so export broadcasts reach this
     * fragment only while it is started. If the autoplay preference is on and there is text,
     * playback starts at once.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter synthFilter = new IntentFilter();
        synthFilter.addAction("action_ui_loading_finish");
        synthFilter.addAction("action_ui_start_synth");
        synthFilter.addAction("action_ui_end_synth");
        synthFilter.addAction("action_ui_synth_error");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                synthReceiver, synthFilter);

        // Activate the player bar
        playerBar.setBackgroundResource(DrawableRes.playerBarBackground);
        // A no-op listener makes the bar consume clicks, so they do not fall through to views
        // beneath it.
        playerBar.setOnClickListener(PlayerFragment::onNoOpClick);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean autoplay = prefs.getBoolean("pref_key_autoplay", false);

        if (autoplay && hasText()) {
            ((MainActivity) getActivity()).startPlayback();
        }
    }

    /**
     * Reloads the note when onPause cleared a long text. A pending export, allowed by the
     * permission callback, also continues here.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("PlayerFragment", "onResume");
        Bundle args = getArguments();

        if (args != null && args.containsKey("restoretext") &&
                args.getBoolean("restoretext", false)) {
            AppLog.log("PlayerFragment", "onResume, restoring text");
            // The flag is lowered before loading, so the reload happens once per pause.
            args.putBoolean("restoretext", false);
            loadText();
        }

        // The permission callback only sets this flag; the export goes on at the next resume,
        // through the same length check and "showVideoAd" step as the menu action.
        if (pendingExport) {
            pendingExport = false;
            if (getText().length() > 49000) {
                Toast.makeText(getActivity(), getString(StringRes.textTooLong), Toast.LENGTH_SHORT).show();
            } else {
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("showVideoAd"));
            }
        }

    }

    /**
     * Undoes onTabSelected: the editor is touchable again, the panel is hidden and the keyboard
     * returns if it was open before.
     */
    void resetSearchState() {
        textEditor.setOnTouchListener(null);
        playerBar.setBackgroundResource(DrawableRes.playerBarBackground);
        hideSearchPanel(animationsEnabled);
        // Restore the keyboard if necessary
        if (resumeKeyboard) {
            showKeyboard();
        }
        backButton.setVisibility(View.INVISIBLE);
        forwardButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Pairs with the registration in onStart.
     */
    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(synthReceiver);
        hideKeyboard();
        super.onStop();
    }

    public void clearTextFocus() {
        textEditor.clearFocus();
    }

    @Override
    public void onDismiss() {
        showVoiceChooser();
    }

    /**
     * Asks MainActivity for confirmation. On yes it posts the current note's id, deletes the note,
     * switches to a fresh blank note and pops the back stack.
     */
    public void showDeleteDialog() {
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.confirmDelete(new MainActivity.ConfirmCallback() {
            @Override
            public void onConfirmNegative() {

            }

            @Override
            public void onConfirmPositive() {
            PlayerFragment.this.postEvent(new SetCurrentNoteEvent(currentNote.getNoteId()));
            if (currentNote != null) {
                database.open();
                database.deleteNote(currentNote);
                database.close();
                startNewNote();
            }
            getParentFragmentManager().popBackStack();
            }
        });
    }

    public TalkNote getCurrentNote() {
        return currentNote;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getSeekProgress() {
        return progressSeekBar.getProgress();
    }

    /**
     * Sends the selected text to any activity that handles ACTION_TRANSLATE, or shows a toast when
     * none resolves.
     */
    private void translateText() {
        Intent translate = new Intent(Intent.ACTION_TRANSLATE);
        PackageManager packageManager = getActivity().getPackageManager();

        translate.putExtra(Intent.EXTRA_TEXT, TextHelper.getSelectedText(textEditor));
        if (getContext() != null && translate.resolveActivity(packageManager) != null) {
            getContext().startActivity(translate);
        } else {
            Toast.makeText(getContext(), getString(StringRes.noTranslateApp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the language of the first stored voice, cut to two letters, so a three-letter code
     * such as "fil" is shown as "fi". Without a label view, an activity or any voice, the label is
     * left unchanged.
     */
    private void updateLanguageLabel() {
        if (languageLabel == null || getActivity() == null) return;
        if (voiceRepository.getVoices().isEmpty()) return;

        TalkVoice firstVoice = voiceRepository.getVoices().get(0);
        String langCode = firstVoice.getLocale().getLanguage();

        if (langCode.length() >= 2) langCode = langCode.substring(0, 2);
        languageLabel.setText(langCode);
    }

    /**
     * On API 33 and above it reports the permission as granted without checking, so export on
     * those versions never asks for storage permission.
     */
    private static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the editor's window token; the call returns early before the view exists or after
     * detachment.
     */
    private void hideKeyboard() {
        AppLog.log("PlayerFragment", "Requested hide keyboard");
        if (textEditor == null || getActivity() == null) return;

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
        }
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only a visible panel is hidden. The text is released from the panel first. With animation, a
     * circular reveal shrinks from the panel's diagonal to 0 around a point at half the screen
     * width and half the panel height, for example (540, 28) on a 1080-pixel screen with a
     * 56-pixel panel. GONE is set only when the animation ends, so the panel stays drawn while it
     * shrinks.
     */
    private void hideSearchPanel(boolean wantAnim) {
        if (!progressBarEnabled || !isAdded()) return;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = getResources().getDimensionPixelOffset(DimenRes.searchPanelHeight);

        if (searchPanel.getVisibility() == View.VISIBLE) {

            setTextAboveSearchPanel(false);

            if (wantAnim) {
                int centerX = width / 2;
                int centerY = height / 2;
                int radius = (int) Math.hypot(searchPanel.getWidth(), searchPanel.getHeight());

                Animator removeSearchPanel = ViewAnimationUtils
                        .createCircularReveal(searchPanel, centerX, centerY, radius, 0);

                removeSearchPanel.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        searchPanel.setVisibility(View.GONE);
                    }
                });
                removeSearchPanel.start();

            } else {
                searchPanel.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Second step of a long-text load, run 500 ms after loadText: it sets the text, re-enables the
     * editor and restores its hint and gravity. It then sets up the seek bar from the precomputed
     * sentence count and only then adds the watcher.
     */
    private void onLongTextLoaded(String text, int progressMax) {
        textEditor.setText(text);

        hideProgressBar();
        textEditor.setEnabled(true);
        textEditor.setGravity(Gravity.NO_GRAVITY);
        textEditor.setHint(StringRes.textHint);

        setPlayerBarVisible(progressBarEnabled);
        setProgressMax(progressMax);
        setProgressValue(currentNote.getFlags());
        addTextWatcher();
    }

    /**
     * The language item uses a custom action view, whose clicks do not reach onOptionsItemSelected
     * by themselves, so they are routed there by hand.
     */
    private void onLanguageIconClicked(MenuItem item, View view) {
        onOptionsItemSelected(item);
    }

    /**
     * Callback given to the text-selection menu; returns the Unit value the Kotlin interface
     * expects.
     */
    private Unit translateSelection() {
        translateText();
        return null;
    }

    /**
     * Pops snapshots and skips any that equal the current trimmed text, so each press shows a
     * visible change. If the stack runs out first, the last popped entry is applied even if it
     * matches. When the stack is already empty the button only hides itself. The event is posted
     * in both cases.
     */
    private void onRestoreClicked(View view) {
        if (undoStack.size() > 0) {
            // get the prev entry, from top to bottom
            String undoText = undoStack.remove(0).trim();

            // get rid of duplicates so user can backtrack
            while (undoText.equals(getText()) && undoStack.size() > 0) {
                undoText = undoStack.remove(0).trim();
            }

            // remember to avoid dumping undos to stack
            restoringUndo = true;
            // restore the text
            textEditor.setTextKeepState(undoText);

        } else {
            // there is no way to restore
            restoreButton.setVisibility(View.INVISIBLE);
        }
        postEvent(new RestoreEvent());
    }

    /**
     * Saves the whole text as a snapshot and then empties the editor. The empty text does not end
     * in a space, so the watcher adds no extra snapshot; it does mark the note edited.
     */
    private void onStashClicked(View view) {
        undoStack.add(getText());
        textEditor.setText("");

        // The restore button appears only if undo is enabled in preferences.
        restoreButton.setVisibility(undoEnabled ? View.VISIBLE : View.INVISIBLE);
        postEvent(new StashEvent());
    }

    /**
     * MainActivity performs the navigation; this button and its forward counterpart are shown only
     * on the search tab, when there is more than one sentence.
     */
    private void onNavigateBackClicked(View view) {
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.navigateBack();
        postEvent(new NavigateBackEvent());
    }

    private void onNavigateForwardClicked(View view) {
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.navigateForward();
        postEvent(new NavigateForwardEvent());
    }

    private static void onNoOpClick(View view) {
    }

    /**
     * Clears the menu before inflating the player menu so items are not duplicated. It then wires
     * search and the language action view and fills the language label.
     */
    @Override
    public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
        super.onCreateOptionsMenu(optionsMenu, inflater);
        optionsMenu.clear();
        inflater.inflate(MenuRes.menuPlayer, optionsMenu);

        setupSearchMenu(optionsMenu);

        MenuItem langItem = optionsMenu.findItem(IdRes.actionLanguage);
        langItem.getActionView().setOnClickListener(langView -> onLanguageIconClicked(langItem, langView));
        TooltipCompat.setTooltipText(langItem.getActionView(), langItem.getTitle());

        languageLabel = langItem.getActionView().findViewById(IdRes.languageLabel);
        updateLanguageLabel();
    }

    /**
     * Binds views and reads display preferences. It wires buttons, the export receiver and the
     * seek bar, then loads the note and text style and starts keyboard detection. The seek bar
     * listener is set before loadText, so restoring the saved position also selects its sentence.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View playerView = inflater.inflate(LayoutIds.fragmentPlayer, container, false);

        // One progress dialog per view, reused for every export; the receiver shows and dismisses
        // it.
        synthProgressDialog = new ProgressDialog(getActivity(), StyleRes.progressDialog);

        textEditor = playerView.findViewById(IdRes.textEditor);
        scrollView = playerView.findViewById(IdRes.scrollView);
        progressBar = playerView.findViewById(IdRes.progressBar);
        playerBar = playerView.findViewById(IdRes.playerBar);
        progressSeekBar = playerView.findViewById(IdRes.progressSeekBar);
        searchPanel = playerView.findViewById(IdRes.searchPanel);
        stashButton = playerView.findViewById(IdRes.stashButton);
        restoreButton = playerView.findViewById(IdRes.restoreButton);
        forwardButton = playerView.findViewById(IdRes.forwardButton);
        backButton = playerView.findViewById(IdRes.backButton);

        setHasOptionsMenu(true);

        // Reset for each new view, so an old search session cannot reopen the keyboard.
        resumeKeyboard = false;

        scrollView.setSmoothScrollingEnabled(true);

        database = ((MainActivity) getActivity()).getNoteDatabase();

        // Offer translation of the selected text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textEditor.setCustomSelectionActionModeCallback(
                    new SelectionActionCallback(getContext(), () -> translateSelection()));
        }

        // Read in the display preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        animationsEnabled = prefs.getBoolean("pref_key_animations", true);
        progressBarEnabled = prefs.getBoolean("pref_key_progressbar", true);
        undoEnabled = prefs.getBoolean("pref_key_show_undo", true);
        clearEnabled = prefs.getBoolean("pref_key_show_clear", true);

        // Keeps the screen on or lets it sleep by setting or clearing the window flag, depending
        // on this preference.
        boolean screenOn = prefs.getBoolean("pref_key_screen_on", false);

        if (screenOn) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        stashButton.setOnClickListener(this::onStashClicked);
        restoreButton.setOnClickListener(this::onRestoreClicked);
        backButton.setOnClickListener(this::onNavigateBackClicked);
        forwardButton.setOnClickListener(this::onNavigateForwardClicked);

        // Handles export progress. The start broadcast shows a non-cancellable progress dialog
        // with the output path. The end broadcast replaces it with a success dialog offering share
        // and downloads. The error broadcast shows the error text and posts a SynthErrorEvent.
        // Other registered actions are ignored.
        synthReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                AppLog.log("PlayerFragment", "Player action " + action);
                // start progress dialog
                if (action.equals("action_ui_start_synth")) {
                    hideKeyboard();// if being shown
                    exportedFilePath = intent.getStringExtra("file_path");
                    synthProgressDialog.setTitle(getResources().getString(StringRes.exportTitle));
                    synthProgressDialog.setMessage(
                            getResources().getString(StringRes.exportMessage, exportedFilePath));
                    synthProgressDialog.show();
                    synthProgressDialog.setCancelable(false);
                } else if (action.equals("action_ui_end_synth")) {
                    synthProgressDialog.dismiss();
                    showMessageDialog(getResources().getString(StringRes.exportDoneTitle),
                            getResources().getString(StringRes.exportDoneMessage, exportedFilePath), true);
                } else if (action.equals("action_ui_synth_error")) {
                    synthProgressDialog.dismiss();
                    String errorMsg = intent.getStringExtra("export_error");
                    showMessageDialog("Error", errorMsg, false);
                    postEvent(new SynthErrorEvent(errorMsg));
                }
            }
        };

        // Any progress change, whether from the user or from setProgressValue, selects the
        // sentence at that index in the editor.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!isAdded()) return;

                selectSentence(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        loadText();
        // Taken from the application object, after loadText, which does not use it.
        voiceRepository = ((TalkApp) getActivity().getApplication()).speechRecordStore;
        loadTextPrefs();

        // Detect keyboard events to hide/show the seekbar
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Once the fragment is detached, the listener removes itself so it stops
                        // touching views that are gone.
                        if (!isAdded()) {
                            playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }

                        Rect r = new Rect();
                        // r is populated with the visible area of the window
                        playerView.getWindowVisibleDisplayFrame(r);

                        int rootHeight = playerView.getRootView().getHeight();
                        int heightDiff = rootHeight - (r.bottom - r.top);
                        double keyboardHeightThreshold = rootHeight * 0.15;
                        if (heightDiff > keyboardHeightThreshold) { // if more than 15% of the screen, its probably a keyboard
                            onKeyboardOpen();
                        } else {
                            onKeyboardClose();
                        }
                    }
                });

        return playerView;
    }

    /**
     * The empty note replaces the current one without touching the database; clearing the editor
     * also fires the watcher.
     */
    public void startNewNote() {
        currentNote = TalkNote.empty();
        textEditor.setText("");
    }

    public boolean isTextEdited() {
        return textEdited;
    }

    /**
     * An empty text is not stored, but pendingSave is still cleared. A stored note (id not -1)
     * always gets its seek position saved, while its title, text and date change only if edited.
     * An unsaved note is created in the database and replaces currentNote. SaveNoteEvent is posted
     * only for edited text and carries the length and the caller's reason.
     */
    public void saveNote(String reason) {
        String noteText = getText();

        if (noteText.length() > 0) {
            String noteTitle = TalkNote.abbreviate(noteText);
            database.open();
            if (currentNote.getNoteId() != -1) {
                currentNote.setFlags(getSeekProgress());

                if (textEdited) {
                    // Update time saved if text was changed
                    Calendar now = Calendar.getInstance();
                    currentNote.setTitle(noteTitle);
                    currentNote.setText(noteText);
                    currentNote.setDate(now);
                }
                database.updateNote(currentNote);
            } else {
                currentNote = database.createNote(noteTitle, noteText);
            }
            database.close();

            if (textEdited) postEvent(new SaveNoteEvent(currentNote.getNoteId(), pendingSave, noteText.length(), reason));
        }
        if (pendingSave) pendingSave = false;
    }

    /**
     * Shows or hides the stash and restore buttons, each subject to its preference; restore also
     * needs a non-empty undo stack. The player bar always takes the opposite state.
     */
    public void setControlsVisible(boolean show) {
        if (show) {
            boolean canUndo = undoEnabled && undoStack.size() > 0;
            stashButton.setVisibility(clearEnabled ? View.VISIBLE : View.INVISIBLE);
            restoreButton.setVisibility(canUndo ? View.VISIBLE : View.INVISIBLE);
        } else {
            stashButton.setVisibility(View.INVISIBLE);
            restoreButton.setVisibility(View.INVISIBLE);
        }

        // hide player elements while the controls are shown
        setPlayerBarVisible(!show);
    }

    /**
     * Each dialog is shown only while the fragment is visible and its state is not yet saved,
     * because showing a dialog fragment after state is saved throws. The matching event is posted
     * either way. The result of the superclass is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentManager fm = getParentFragmentManager();

        if (item.getItemId() == IdRes.actionTextOptions) {
            FontSettingsFragment fontFragment = new FontSettingsFragment();
            Bundle args = new Bundle();

            args.putFloat("textSize", getTextSize());
            args.putString("fontFamily", getFontFamily());
            fontFragment.setArguments(args);
            fontFragment.setOnFontChangedListener(new FontSettingsFragment.FontSettingsListener() {
                @Override
                public void onFontApplied(String family, float sizeSp) {
                    saveTextPrefs(family, sizeSp);
                }
            });
            if (isVisible() && !isStateSaved()) {
                fontFragment.show(fm, "dialog_text_options");
            }
            postEvent(new OpenTextOptionsEvent());
        } else if (item.getItemId() == IdRes.actionTtsOptions) {
            AudioSettingsFragment settingsFragment = new AudioSettingsFragment();

            settingsFragment.setOnSettingsChangedListener(new AudioSettingsFragment.SpeechSettingsListener() {
                @Override
                public void onSettingsApplied(float speed, float pitch) {
                    ((MainActivity) getActivity()).setVoiceParams(speed, pitch);
                }
            });
            if (isVisible() && !isStateSaved()) {
                settingsFragment.show(fm, "dialog_tts_options");
            }
            postEvent(new OpenTtsOptionsEvent());
        } else if (item.getItemId() == IdRes.actionLanguage) {
            // if locales have been selected, choose directly from the list
            // else use the complete list
            if (voiceRepository.getVoices().size() > 0) {
                IxsaNorListFragment languageProvider = IxsaNorListFragment.newInstance();
                languageProvider.setListener(this);

                languageProvider.show(fm, "dialog_fav_locales");
                postEvent(new OpenFavLocalesEvent());
            } else {
                showVoiceChooser();
            }
        } else if (item.getItemId() == IdRes.actionExport) {
            // From API 23 up to API 32, a missing storage permission is requested first and the
            // export waits for onResume. On older versions and from API 33, hasPermission is true
            // and the export runs now. Texts over 49000 characters are refused with a toast;
            // otherwise the local "showVideoAd" broadcast is sent. ExportEvent is posted on every
            // path, with the trimmed text length.
            if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (getText().length() > 49000) {
                    Toast.makeText(getActivity(), getString(StringRes.textTooLong), Toast.LENGTH_SHORT).show();
                } else {
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("showVideoAd"));
                }
            }

            // Pass the text length in the event
            postEvent(new ExportEvent(getText().length()));
        } else if (item.getItemId() == IdRes.actionShare) {
            // Shares the untrimmed editor text; shareText does nothing if it is empty.
            shareText(getActivity(), textEditor.getText().toString());
            postEvent(new ShareTextEvent());
        } else if (item.getItemId() == IdRes.actionDelete) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves before pausing. For texts over 49000 characters the editor is then emptied and
     * "restoretext" is set in the arguments, so onResume reloads the note from the database.
     */
    @Override
    public void onPause() {
        saveNote("fragment_paused");

        // free up space if needed
        if (getText().length() > 49000) {
            textEditor.setText("");
            getArguments().putBoolean("restoretext", true);
        }
        super.onPause();
    }

    /**
     * Seek positions are zero-based sentence indexes, so 5 sentences give a maximum of 4.
     */
    public void setProgressMax(int sentences) {
        progressSeekBar.setMax(sentences - 1);
    }

    /**
     * Moving the bar fires the seek listener, which selects the sentence at this index.
     */
    public void setProgressValue(int progress) {
        AppLog.log("PlayerFragment", "Setting bar value " + progress);
        progressSeekBar.setProgress(progress);
    }

    /**
     * Replaces any earlier watcher with a new one. Every change marks the note edited and pending
     * save. A snapshot is pushed only if the text is under 49000 characters, ends with a space and
     * the change was not an undo restore, and each push shows the restore button when undo is
     * enabled.
     */
    private void addTextWatcher() {
        textEditor.removeTextChangedListener(textWatcher);
        textEditor.addTextChangedListener(textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textEdited = true;
                pendingSave = true;

                if (!restoringUndo) {
                    if (s.length() < 49000) {
                        String edit = s.toString();
                        // Push a snapshot onto the undo stack after each word
                        if (edit.endsWith(" ")) {
                            undoStack.add(edit);
                            restoreButton.setVisibility(undoEnabled ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
                // Lowered after every change, so only the single change caused by a restore is
                // skipped.
                restoringUndo = false;
            }
        });
    }

    /**
     * Parsing is delegated to MainActivity, on the trimmed text.
     */
    private ArrayList findSentences(String text) {
        return ((MainActivity) requireActivity()).parseSentences(text.trim());
    }

    /**
     * Closes the export progress dialog if it is still up. Nothing is shown once the fragment is
     * detached. The success variant offers yes, share and downloads; the error variant only
     * closes.
     */
    private void showMessageDialog(String title, String message, boolean showShareIcon) {
        if (synthProgressDialog != null && synthProgressDialog.isShowing())
            synthProgressDialog.dismiss();

        // Only show dialog if fragment is added
        if (isAdded()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity()).setTitle(title)
                     .setMessage(message);

            if (showShareIcon) {
                builder.setPositiveButton(android.R.string.yes, this::onSaveDialogYes)
                        .setNeutralButton(StringRes.share, this::onShareClicked)
                        .setNegativeButton(StringRes.downloads, this::onShowDownloadsClicked);
            } else {
                builder.setPositiveButton(android.R.string.yes, PlayerFragment::dismissDialog);
            }
            builder.show();
        }
    }

    /**
     * Focus and the input method request are posted 100 ms later on the editor, so they run after
     * the editor's pending work. The input method manager is looked up now and captured by the
     * runnable.
     */
    private void showKeyboard() {
        AppLog.log("PlayerFragment", "Requested show keyboard");
        if (textEditor == null || getActivity() == null) return;

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        textEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                textEditor.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(textEditor, 0);
                }
            }
        }, 100);
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shares plain text through a chooser and skips empty text. From API 24, this app's
     * MainActivity and BackgroundSpeakActivity are removed from the targets.
     */
    private static void shareText(Context context, String text) {
        if (text.isEmpty()) return;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        Intent chooser = Intent.createChooser(sendIntent, null);

        // Exclude our own activities from the list of sharing targets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, new ComponentName[]{
                    new ComponentName(context, MainActivity.class),
                    new ComponentName(context, BackgroundSpeakActivity.class),
            });
        }

        context.startActivity(chooser);
    }

    /**
     * The sentence list belongs to MainActivity; requireActivity throws if the fragment is
     * detached.
     */
    private ArrayList getSentences() {
        return ((MainActivity) requireActivity()).getSentences();
    }

    /**
     * The chosen voice goes through onVoiceChosen to onVoiceSelected. The dialog is shown only
     * when safe for fragment transactions, but the event is always posted.
     */
    private void showVoiceChooser() {
        IxsaNorDialog localeDialog = new IxsaNorDialog();
        localeDialog.setOnSelected((voice) -> onVoiceChosen((TalkVoice) voice));
        if (isVisible() && !isStateSaved()) {
            localeDialog.show(getParentFragmentManager(), "dialog_locales");
        }
        postEvent(new OpenVoiceChooserEvent());
    }

    /**
     * Needs an attached window token, since a circular reveal cannot start on a detached view.
     * With animation, the panel is made visible and grows from radius 0 to the screen diagonal,
     * about 1081 for a 1080 by 56 area. The text is anchored above the panel only when the
     * animation ends.
     */
    private void showSearchPanel(boolean wantAnim) {
        if (!progressBarEnabled || !isAdded() || searchPanel.getWindowToken() == null) return;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = getResources().getDimensionPixelOffset(DimenRes.searchPanelHeight);

        if (searchPanel.getVisibility() == View.INVISIBLE || searchPanel.getVisibility() == View.GONE) {

            if (wantAnim) {
                int centerX = width / 2;
                int centerY = height / 2;
                int radius = (int) Math.hypot(width, height);

               Animator addSearchPanel = ViewAnimationUtils
                        .createCircularReveal(searchPanel, centerX, centerY, 0, radius);

                searchPanel.setVisibility(View.VISIBLE);

                addSearchPanel.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // place the text above the panel
                        setTextAboveSearchPanel(true);
                    }
                });
                addSearchPanel.start();
            } else {
                // place the text above the panel
                setTextAboveSearchPanel(true);
                searchPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts the export service with the full untrimmed text. The current voice is added as JSON
     * only when stored voices exist; otherwise the service gets no voice extra.
     */
    public void startTtsExport() {
        Intent synthIntent = new Intent(getActivity(), TtsExportService.class);
        synthIntent.setAction("action_synth");
        synthIntent.putExtra("input_text", textEditor.getText().toString());
        if (voiceRepository.getVoices().size() > 0) {
            synthIntent.putExtra("voice", voiceRepository.getCurrentVoice().toJson());
        }
        getActivity().startService(synthIntent);
    }

    /**
     * Trimmed, so text that is only whitespace counts as empty in length checks, saving and
     * hasText.
     */
    public String getText() {
        return textEditor.getText().toString().trim();
    }

    public int getSelectionStart() {
        return textEditor.getSelectionStart();
    }

    /**
     * The editor reports its size in pixels; it is converted back to sp for the font dialog.
     */
    public float getTextSize() {
        return UrlUtils.toSp(getActivity(), textEditor.getTextSize());
    }

    /**
     * False before the view is created, so onStart and callers can ask safely.
     */
    public boolean hasText() {
        return (textEditor == null) ? false : getText().length() > 0;
    }

    /**
     * Persists the voice, applies it to MainActivity's speech engine and refreshes the language
     * label, then posts the voice as JSON.
     */
    @Override
    public void onVoiceSelected(TalkVoice voice) {
        voiceRepository.saveVoice(voice);
        ((MainActivity) getActivity()).applyVoice(voice);
        updateLanguageLabel();
        postEvent(new PlaybackEvent(voice.toJson()));
    }

    /**
     * Expanding search hides the other options, stops playback, blocks editing and hides the
     * player bar. Each query change clears highlights and schedules a search 300 ms later;
     * submitting moves to the next match. Collapsing undoes these steps and rebuilds the menu.
     */
    private void setupSearchMenu(Menu menu) {
        // Built once per menu so repeated searches reuse one toast shown at the top of the screen.
        searchToast = Toast.makeText(getContext(), StringRes.noMatches, Toast.LENGTH_SHORT);
        searchToast.setGravity(Gravity.TOP, 0, 0);

        MenuItem searchItem = menu.findItem(IdRes.actionSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> collapseIfUnfocused(searchItem, v, hasFocus));

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                searchActive = true;
                currentMatchIndex = 0;
                ((MainActivity) getActivity()).resetPlayback();
                ((MainActivity) getActivity()).setPlayButtonVisible(false);

                // Hide all options except search
                menu.setGroupVisible(IdRes.menuGroupOptions, false);
                stashButton.setVisibility(View.INVISIBLE);
                restoreButton.setVisibility(View.INVISIBLE);

                //prevent edits while searching
                textEditor.setOnTouchListener((v, event) -> consumeTouch(v, event));

                setPlayerBarVisible(false);

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        TextHelper.clearHighlights(textEditor);
                        currentMatchIndex = 0;
                        // Cancels the search still waiting from the previous keystroke.
                        searchHandler.removeCallbacksAndMessages(null);
                        if (searchActive && !newText.isEmpty()) {
                            searchHandler = new Handler();
                            searchHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    matchPositions = TextHelper.findMatches(textEditor, newText.trim());
                                    // The toast appears only for a non-empty query with no
                                    // matches; scrolling then falls back to the top.
                                    if (matchPositions.isEmpty()) searchToast.show();
                                    // scroll to the first match
                                    scrollToNextMatch();
                                }
                            }, 300);// wait 300ms before attempting a search to prevent heavy load
                        } else {
                            scrollView.smoothScrollTo(0, 0);
                        }
                        // Returning false leaves SearchView's default handling of the change in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // jump to the next match when enter is pressed
                        scrollToNextMatch();
                        return true;
                    }
                });
                postEvent(new SearchOpenedEvent());
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (getActivity() == null) return false;
                searchActive = false;
                TextHelper.clearHighlights(textEditor);
                // Rebuilding the menu through onCreateOptionsMenu brings back the option group
                // hidden during search.
                getActivity().invalidateOptionsMenu(); // restore the menu
                searchView.setOnQueryTextListener(null);//remove listeners
                textEditor.setOnTouchListener(null); // enable edits
                ((MainActivity) getActivity()).setPlayButtonVisible(true);
                return true;
            }
        });
    }
}
