package app.product

/**
 * Lets code read an email from any credentials type without knowing which one. Kotlin form of
 * HasEmail.java: the Kotlin events implement these interfaces with properties.
 */
interface HasEmail {
    val email: String
}
