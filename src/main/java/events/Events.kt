/*
 * Each event is either an empty marker or a holder of constructor values. Only ExportEvent,
 * PlaybackEvent, SaveNoteEvent, SetCurrentNoteEvent and SynthErrorEvent carry values, so
 * subscribers tell the rest apart by class alone.
 */
package events

// The events the screens post on TalkApp's EventBus, each carrying what it is given.

class ExportEvent(val textLength: Int) : AppEvent()
class NavigateBackEvent : AppEvent()
class NavigateForwardEvent : AppEvent()
class OpenFavLocalesEvent : AppEvent()
class OpenTextOptionsEvent : AppEvent()
class OpenTtsOptionsEvent : AppEvent()
class OpenVoiceChooserEvent : AppEvent()
class PlaybackEvent(val voice: String) : AppEvent()
class RestoreEvent : AppEvent()
class SaveConfirmedEvent : AppEvent()
class SaveNoteEvent(val noteId: Long, val pendingSave: Boolean, val textLength: Int, val reason: String) : AppEvent()
class SearchOpenedEvent : AppEvent()
class SetCurrentNoteEvent(val noteId: Long) : AppEvent()
class ShareEvent : AppEvent()
class ShareTextEvent : AppEvent()
class ShowDownloadsEvent : AppEvent()
class StashEvent : AppEvent()
/**
 * message is nullable, so a subscriber must handle an error that has no text.
 */
class SynthErrorEvent(val message: String?) : AppEvent()
