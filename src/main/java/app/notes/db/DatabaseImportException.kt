package app.notes.db

/** The chosen file could not replace the notes database; the message tells why. */
class DatabaseImportException(message: String) : Exception(message)
