package app.diagnostics

/** One-line log text for a load failure: the exception type and its message. */
fun describe(error: Throwable): String = "${error.javaClass.simpleName}: ${error.message}"
