package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class ArticleDetailActivity : HTVActivity()
