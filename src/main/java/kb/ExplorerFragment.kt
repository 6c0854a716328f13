package kb

import androidx.fragment.app.Fragment

class ExplorerFragment : Fragment()
