package norrira.com.cn.deling.viewmodels.other

import androidx.lifecycle.ViewModel

/** 关于我们 (页面暂不读取它) */
class AboutUsViewModel : ViewModel()
