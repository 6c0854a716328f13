package n2

interface TrackerListener

interface TrackerOwner {
    val tracker: Tracker
}

class Tracker {
    val lock = Any()
    val listeners = LinkedHashSet<TrackerListener>()

    fun stopTracking() {
    }
}
