package detailargs

/** The share screen's arguments under DispatchTask2's name. */
typealias ResultDetailArgs = resultshare.ResultShareArgs
