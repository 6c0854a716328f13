/*
 * Lists the cloud features an account can have; SYNC is the only one.
 */
package cloud

enum class CloudFeature { SYNC }
