package app.notes.db

/** The notes database could not be written to the chosen file. */
class DatabaseExportException : Exception()
