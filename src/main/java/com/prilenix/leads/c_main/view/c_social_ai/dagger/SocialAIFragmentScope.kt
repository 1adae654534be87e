/*
 * Declares a Dagger scope annotation and, nested inside it, groups of constants used by the social
 * AI code. These are integer codes for post and image types, string identifiers for social
 * networks, two families of character-limit keys, string keys, and graded writing-style sentences.
 * The @IntDef and @StringDef wrappers only let lint check that an annotated Int or String comes
 * from the listed constants. At runtime the values are plain constants, reached as, for example,
 * SocialAIFragmentScope.PostType.SAI.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import javax.inject.Scope

/**
 * BINARY retention keeps the scope in compiled classes, where Dagger's processor reads it, without
 * exposing it to runtime reflection. Nesting the constant groups here only namespaces them and
 * gives them no scoping role.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialAIFragmentScope {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PostType.SAI, PostType.MMO, PostType.CMI, PostType.CSI,PostType.CMV,PostType.SUP,PostType.EMPTY)
    annotation class PostType {
        companion object {
            /**
             * The two negative codes sit below the zero-based run from SAI 0 to STP 5, so no two
             * codes collide; a new type needs an unused number.
             */
            const val EMPTY = -2
            const val SUP = -1
            const val SAI = 0
            const val MMO = 1
            const val CMI = 2
            const val CSI = 3
            const val CMV = 4
            const val STP = 5

        }
    }

    /**
     * Values are exact, case-sensitive strings that differ from the constant names: LINKEDIN is
     * "linkedIn" with a capital I, and TWITTER is "x".
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAIMethod.INSTAGRAM, SocialAIMethod.FACEBOOK,SocialAIMethod.FACEBOOK_REEL, SocialAIMethod.TWITTER,  SocialAIMethod.LINKEDIN, SocialAIMethod.LINE, SocialAIMethod.VIBER, SocialAIMethod.KAKAO)
    annotation class SocialAIMethod {
        companion object {
            const val INSTAGRAM = "instagram"
            const val TIKTOK = "tiktok"
            const val FACEBOOK = "facebook"
            const val FACEBOOK_REEL = "facebook_reel"
            const val TWITTER = "x"
            const val YOUTUBE = "youtube"
            const val LINKEDIN = "linkedIn"
            const val LINE = "line"
            const val VIBER = "viber"
            const val KAKAO = "kakao"
        }
    }

    /**
     * Three contiguous codes, 0 to 2; as with PostType, only lint restricts annotated values to
     * them.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ImageGalleryType.CAM, ImageGalleryType.IMG, ImageGalleryType.GAL)
    annotation class ImageGalleryType {
        companion object {
            const val CAM = 0
            const val IMG = 1
            const val GAL = 2
        }
    }
    /**
     * Older camelCase key family. A value here never equals its same-named twin in
     * NewSocialAICharacterLimit: AI_LIMIT_SAI is "selfieAi" here but "SelfieAI" there, so the two
     * families cannot be swapped.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAICharacterLimit.AI_LIMIT_SAI, SocialAICharacterLimit.AI_LIMIT_MMO, SocialAICharacterLimit.AI_LIMIT_CMI, SocialAICharacterLimit.AI_LIMIT_CSI,
        SocialAICharacterLimit.AI_LIMIT_CMV,SocialAICharacterLimit.AI_LIMIT_SUP,SocialAICharacterLimit.AI_LIMIT_QP)
    annotation class SocialAICharacterLimit {
        companion object {
            const val AI_LIMIT_SAI = "selfieAi"
            const val AI_LIMIT_MMO = "makeItMyOwn"
            const val AI_LIMIT_QP = "quickPost"
            const val AI_LIMIT_CMI = "postForImage"
            const val AI_LIMIT_CMV = "videoPost"
            const val AI_LIMIT_CSI = "postWithImage"
            const val AI_LIMIT_SUP = "surpriseMe"
            const val AI_LIMIT_STP = "shortTextPost"
        }
    }
    /**
     * Newer PascalCase family that defines only SAI, MMO, CMI, CSI, CMV and STP, so QP and SUP
     * have keys only in the older family.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NewSocialAICharacterLimit.AI_LIMIT_SAI, NewSocialAICharacterLimit.AI_LIMIT_MMO,
        NewSocialAICharacterLimit.AI_LIMIT_CMI, NewSocialAICharacterLimit.AI_LIMIT_CSI,
        NewSocialAICharacterLimit.AI_LIMIT_CMV,NewSocialAICharacterLimit.AI_LIMIT_STP)
    annotation class NewSocialAICharacterLimit {
        companion object {
            const val AI_LIMIT_SAI = "SelfieAI"
            const val AI_LIMIT_MMO = "SocialAIMakeItMyOwn"
            const val AI_LIMIT_CMI = "SocialAiCaptionVisionImagePostGenerator"
            const val AI_LIMIT_CSI = "SocialAiCaptionSuggestedImagePostGenerator"
            const val AI_LIMIT_CMV = "SocialAiCaptionVideoPostGenerator"
            const val AI_LIMIT_STP = "SocialAiShortPostGenerator"
        }
    }

    /**
     * A plain object rather than an annotation, so these are ordinary constants. Each String key
     * holds its own name as its value, so renaming a constant without its value keeps the old key.
     */
    object Names {
        const val GALLERY_SIZE =20
        const val SOCIAL_SHARE_IMAGE_URL = "SOCIAL_SHARE_IMAGE_URL"
        const val SOCIAL_ACTION_ID = "SOCIAL_ACTION_ID"
        const val SOCIAL_ACTION_PAGE = "SOCIAL_ACTION_PAGE"
        const val SOCIAL_QUICK_POST = "SOCIAL_QUICK_POST"
        const val SOCIAL_QUICK_GMSP = "SOCIAL_QUICK_GMSP"
    }

    /**
     * Each level is a complete sentence, ordered from Never to Constantly. The text itself is the
     * value, so editing a string changes every place that uses or compares it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiEmojisType.Never, SocialAiEmojisType.Rarely, SocialAiEmojisType.Sometimes, SocialAiEmojisType.Often, SocialAiEmojisType.Constantly)
    annotation class SocialAiEmojisType {
        companion object {
            const val Never = "You never use emojis."
            const val Rarely = "You use emojis occasionally, for effect."
            const val Sometimes = "You sometimes use emojis when they enhance a post."
            const val Often = "You freely use emojis to enhance your posts."
            const val Constantly = "You use a lot of emojis in your posts."
        }
    }

    //Defaults
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiWritingDefaults.WRITING_STYLE_EMOJIS_DEFAULT_VALUE, SocialAiWritingDefaults.WRITING_STYLE_HUMOR_DEFAULT_VALUE,
        SocialAiWritingDefaults.WRITING_STYLE_DRAMATIC_CAPITALIZATION_AND_PUNCTUATION_DEFAULT_VALUE,SocialAiWritingDefaults.WRITING_STYLE_FORMALITY_DEFAULT_VALUE, SocialAiWritingDefaults.WRITING_STYLE_LENGTH_DEFAULT_VALUE,SocialAiWritingDefaults.WRITING_STYLE_TONE_DEFAULT_VALUE)
    /**
     * Each default is character-for-character the middle option of its family: emojis, humor and
     * dramatic equal Sometimes, formality and tone equal Neutral, and length equals Average. A
     * default therefore compares equal to that option, and editing either string alone breaks the
     * match.
     */
    annotation class SocialAiWritingDefaults {
        companion object {
            const val WRITING_STYLE_EMOJIS_DEFAULT_VALUE = "You sometimes use emojis when they enhance a post."
            const val WRITING_STYLE_HUMOR_DEFAULT_VALUE = "You sometimes use humor in your writing to enhance a post."
            const val WRITING_STYLE_DRAMATIC_CAPITALIZATION_AND_PUNCTUATION_DEFAULT_VALUE = "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."

            const val WRITING_STYLE_FORMALITY_DEFAULT_VALUE = "Your style is neutral - neither formal nor informal."
            const val WRITING_STYLE_LENGTH_DEFAULT_VALUE = "Your typical post length is average."
            const val WRITING_STYLE_TONE_DEFAULT_VALUE = "Your tone is a balance of friendly and expert."
        }
    }
    /**
     * Uses the same five-step scale as the emoji family, Never to Constantly, worded for dramatic
     * capitalization and punctuation.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiDramaticType.Never, SocialAiDramaticType.Rarely, SocialAiDramaticType.Sometimes, SocialAiDramaticType.Often, SocialAiDramaticType.Constantly)
    annotation class SocialAiDramaticType {
        companion object {
            const val Never = "You never use Dramatic Capitalization and Punctuation."
            const val Rarely = "You use Dramatic Capitalization and Punctuation occasionally, for effect."
            const val Sometimes = "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."
            const val Often = "You freely use Dramatic Capitalization and Punctuation to enhance your posts."
            const val Constantly = "You use a lot of Dramatic Capitalization and Punctuation in your posts."
        }
    }
    /**
     * Ordered from VeryInformal to VeryFormal; Neutral, the middle step, matches
     * WRITING_STYLE_FORMALITY_DEFAULT_VALUE.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiFormalitysType.VeryInformal, SocialAiFormalitysType.Informal, SocialAiFormalitysType.Neutral, SocialAiFormalitysType.Formal, SocialAiFormalitysType.VeryFormal)
    annotation class SocialAiFormalitysType {
        companion object {
            const val VeryInformal = "Your style is Very Informal."
            const val Informal = "Your style is Informal."
            const val Neutral = "Your style is neutral - neither formal nor informal."
            const val Formal = "Your style is Formal."
            const val VeryFormal = "Your style is Very Formal."
        }
    }
    /**
     * Five levels from Never to Constantly; Sometimes matches WRITING_STYLE_HUMOR_DEFAULT_VALUE.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiHumorType.Never, SocialAiHumorType.Rarely, SocialAiHumorType.Sometimes, SocialAiHumorType.Often, SocialAiHumorType.Constantly)
    annotation class SocialAiHumorType {
        companion object {
            const val Never = "You never use humor in your writing."
            const val Rarely = "You use humor in your writing occasionally, when the subject matter calls for it."
            const val Sometimes = "You sometimes use humor in your writing to enhance a post."
            const val Often = "You freely use humor in your writing to enhance your posts."
            const val Constantly = "You use a lot humor in your posts."
        }
    }
    /**
     * Names and sentences differ: Short reads "below average" and Long reads "above average",
     * while only VeryShort and VeryLong say "Very".
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiLengthType.VeryShort, SocialAiLengthType.Short, SocialAiLengthType.Average, SocialAiLengthType.Long,SocialAiLengthType.VeryLong)
    annotation class SocialAiLengthType {
        companion object {
            const val VeryShort = "Your typical post length is Very short."
            const val Short = "Your typical post length is below average."
            const val Average = "Your typical post length is average."
            const val Long = "Your typical post length is above average."
            const val VeryLong = "Your typical post length is Very long."
        }
    }
    /**
     * Ordered from most expert to most friendly; Neutral, the middle step, describes a balance of
     * the two and matches the tone default.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SocialAiTonesType.AuthoritativeExpert, SocialAiTonesType.Expert, SocialAiTonesType.Neutral, SocialAiTonesType.Friendly, SocialAiTonesType.VeryFriendly)
    annotation class SocialAiTonesType {
        companion object {
            const val AuthoritativeExpert = "Your tone is that of an authoritative expert."
            const val Expert = "Your tone is that of an expert."
            const val Neutral = "Your tone is a balance of friendly and expert."
            const val Friendly = "Your tone is friendly."
            const val VeryFriendly = "Your tone is very friendly."
        }
    }
}
