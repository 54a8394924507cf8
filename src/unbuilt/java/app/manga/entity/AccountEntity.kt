package app.manga.entity

/**
 * Password, gender and icon may be null, while username, nickname, token and creation date never
 * are.
 */
data class AccountEntity(
    val username: String,
    val password: String?,
    val nickname: String,
    val gender: String?,
    val token: String,
    val icon: String?,
    val createDate: String
) {
    override fun toString(): String =
        "MangaXMineAccountEntity(mUsername=$username, mPassword=$password, mNickname=$nickname" +
            ", mGender=$gender, mToken=$token, mIcon=$icon, mCreateDate=$createDate)"
}
