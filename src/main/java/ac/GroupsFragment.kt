package ac

import androidx.fragment.app.Fragment

class GroupsFragment : Fragment()
