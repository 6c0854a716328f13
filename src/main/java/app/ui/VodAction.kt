package app.ui

/** An action the VOD details header offers. */
sealed class VodAction
