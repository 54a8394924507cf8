/*
 * Immutable account profile and login data whose string form hides the password and token.
 */
package app.manga.entity

data class AccountEntity(
    @JvmField
    val username: String,
    @JvmField
    val password: String?,
    @JvmField
    val nickname: String,
    @JvmField
    val gender: String?,
    @JvmField
    val token: String,
    @JvmField
    val icon: String?,
    @JvmField
    val createDate: String
) {
    /**
     * Password and token print as *** whatever their value, even null.
     */
    override fun toString(): String =
        "MangaXMineAccountEntity(mUsername=$username, mPassword=***, mNickname=$nickname" +
            ", mGender=$gender, mToken=***, mIcon=$icon, mCreateDate=$createDate)"
}
