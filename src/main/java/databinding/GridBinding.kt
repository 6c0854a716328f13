package databinding

// The settings pages name the grid's binding under both packages: one class.
typealias GridBinding = fr.nextv.atv.databinding.GridBinding
