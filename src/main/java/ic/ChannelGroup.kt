package ic

class ChannelGroup(val name: String)
