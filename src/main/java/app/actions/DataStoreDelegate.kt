package app.actions

/** Names a Preferences DataStore; ActionLambda kind 0 gives its file. */
class DataStoreDelegate(val name: String)
