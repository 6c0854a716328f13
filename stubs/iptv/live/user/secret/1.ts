stand-in stream
