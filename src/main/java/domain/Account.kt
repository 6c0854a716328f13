package domain

import cloud.CloudFeature

/** The signed-in NexTv account; [loadFeatures] asks which cloud features it has on. */
class Account(
    val id: String,
    val email: String?,
    val loadFeatures: suspend () -> Set<CloudFeature>,
)
